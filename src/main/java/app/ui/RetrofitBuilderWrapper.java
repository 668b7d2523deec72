/*
 * Adapts RetrofitBuilderDelegate to the RequestBuilder interface. Each option call forwards to the
 * delegate and returns this for chaining, and build wraps the delegate's client in a
 * RetrofitApiFactory. Set options before build, since build takes the client from the delegate at
 * that moment.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;

public final class RetrofitBuilderWrapper implements RequestBuilder {
    public final RetrofitBuilderDelegate delegate;

    public RetrofitBuilderWrapper(RetrofitBuilderDelegate retrofitBuilderDelegate) {
        this.delegate = retrofitBuilderDelegate;
    }

    /**
     * The delegate's return value is not used, so an option takes effect only if the delegate
     * records it on itself.
     */
    @Override
    public final RequestBuilder withPartner(NetworkPartner networkPartner) {
        this.delegate.withPartner(networkPartner);
        return this;
    }

    @Override
    public final RequestBuilder withDefaultListener() {
        this.delegate.withResponseListener(DefaultResponseListener.INSTANCE);
        return this;
    }

    /**
     * The callback interceptor is handed to the delegate's withAdapter.
     */
    @Override
    public final RequestBuilder withCallback(CallbackInterceptor interceptor) {
        this.delegate.withAdapter(interceptor);
        return this;
    }

    @Override
    public final RequestBuilder withConverterFactory(ConverterFactory converterFactory) {
        this.delegate.withConverterFactory(converterFactory);
        return this;
    }

    @Override
    public final ServiceFactory build() {
        return new RetrofitApiFactory(this.delegate.build());
    }
}
