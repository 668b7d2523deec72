/*
 * Contract for creating service instances of a given class on the default host or a named host,
 * optionally with request interceptors. It also exposes the API host and a shared Gson.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.List;

public interface RetrofitFactory3 {
    <T> T createDefaultRetrofit(Class<T> service);

    <T> T createRetrofit(String host, boolean flag, Class<T> service);

    <T> T createRetrofitWithInterceptors(String host, boolean flag, Class<T> service, List<? extends RequestInterceptor> interceptors);

    String getApiHost();

    Gson getRetrofitFactoryGson();

    @StrategyMarker
    <T> T retrofitCreate(String host, Class<T> service);
}
