/*
 * Zero-argument function that takes the shared ServiceFactory from RetrofitHolder.retrofit and
 * creates an IntelligentApi implementation with it; RetrofitHolder.intelligentApi wraps it in a
 * lazy.
 */
package app.ui;

import com.bytedance.android.starship.solaria.lab.IntelligentApi;

import kotlin.jvm.functions.Function0;

public final class IntelligentApiFactory extends LambdaBase implements Function0<Object> {

    public IntelligentApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue retrofitLazy = RetrofitHolder.retrofit;
        ServiceFactory retrofit = (ServiceFactory) retrofitLazy.getValue();
        Object apiInstance = retrofit.create(IntelligentApi.class);

        return apiInstance;
    }
}
