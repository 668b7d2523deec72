/*
 * Zero-argument function that creates a SolariaProfileApi implementation from the shared
 * ServiceFactory in RetrofitHolder.retrofit; SolariaProfileApiHolder.profileApi wraps it in a
 * lazy.
 */
package app.ui;

import com.bytedance.android.starship.solaria.profile.repository.SolariaProfileApi;

import kotlin.jvm.functions.Function0;

public final class ProfileApiFactory extends LambdaBase implements Function0<Object> {
    public ProfileApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceFactory retrofit = (ServiceFactory) RetrofitHolder.retrofit.getValue();
        Object apiInstance = retrofit.create(SolariaProfileApi.class);
        return apiInstance;
    }
}
