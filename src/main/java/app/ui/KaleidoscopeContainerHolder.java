/*
 * Supplies container settings data, with a fallback built once in the static initializer.
 * getContainerData returns that fallback directly whenever debugFlag yields true. Otherwise it
 * reads the value from the primary settings provider and passes the same fallback along.
 */
package app.ui;

import com.ss.android.ugc.aweme.kaleidoscope.KaleidoscopeContainerData;

import java.util.ArrayList;

public final class KaleidoscopeContainerHolder {
    public static final KaleidoscopeContainerData defaultData;
    public static final DeferredValue2 debugFlag;

    static {
        ArrayList<String> videoEffectIds = new ArrayList<String>();
        ArrayList<String> greenScreenModelEffectIds = new ArrayList<String>();
        ArrayList<String> site18CategoryIds = new ArrayList<String>();

        // The fallback is built from false, zero and three new empty lists.
        defaultData = new KaleidoscopeContainerData(false, "", "", 0, videoEffectIds, greenScreenModelEffectIds, site18CategoryIds);
        debugFlag = LazyFactory2.of(new NewUserDebugFlag());
    }

    public static KaleidoscopeContainerData getContainerData() {
        if (((Boolean)debugFlag.getValue()).booleanValue()) {
            return defaultData;
        }

        KaleidoscopeContainerData data = SettingsManager2.getPrimaryProvider().getSettingValue(
                false,
                "kaleidoscope_container",
                31744,
                KaleidoscopeContainerData.class,
                defaultData,
                1
        );

        // A null result is replaced by defaultData, so this method never returns null.
        if (data == null) data = defaultData;
        return data;
    }
}
