/*
 * Reads the stored build_timestamp string from the application's preference store and parses it as
 * a long, giving 0 when the key is absent.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import kotlin.jvm.functions.Function0;

public final class BuildTimestampProvider extends Lambda implements Function0 {
    public BuildTimestampProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CastLongProtector.parseLong(PreferenceStoreProvider.getStore(ApplicationProvider.getApplication()).getString("build_timestamp", "0"));
    }
}
