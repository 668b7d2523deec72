/*
 * Fluent builder: each with-method returns a RequestBuilder2 so calls can chain, and build
 * finishes by returning a ServiceFactory2.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;

public interface RequestBuilder2 {
    RequestBuilder2 withCallback(Interceptor interceptor);

    RequestBuilder2 withPartner(NetworkPartner networkPartner);

    RequestBuilder2 withDefaults();

    RequestBuilder2 withConverterFactory(ConverterFactory converterFactory);

    ServiceFactory2 build();
}
