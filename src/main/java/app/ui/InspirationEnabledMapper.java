/*
 * Stateless singleton mapper that extracts the isEnabled field from an InspirationSetting. Any
 * other input type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.creatorcenter.InspirationSettingApi;

public final class InspirationEnabledMapper<T, R> implements ResultMapper4 {
    public static final InspirationEnabledMapper INSTANCE = new InspirationEnabledMapper<>();

    @Override
    public final Object apply(Object inspirationSetting) {
        return ((InspirationSettingApi.InspirationSetting) inspirationSetting).isEnabled;
    }
}
