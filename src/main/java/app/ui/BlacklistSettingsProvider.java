/*
 * Supplies the event-name blacklist behind SlardarEventBlacklist.lazyBlackList. Each invoke reads
 * the "psp_slardar_event_black_key" setting as a CaiSlardarEventBlackList, with the built-in list
 * as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ml.strategycenter.stream.CaiSlardarEventBlackList;

import kotlin.jvm.functions.Function0;

public final class BlacklistSettingsProvider extends LambdaBase implements Function0 {
    public BlacklistSettingsProvider() {
        // Passes 0, which matches the zero-argument Function0 this class implements.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<CaiSlardarEventBlackList> type = CaiSlardarEventBlackList.class;
        CaiSlardarEventBlackList defaultValue = SlardarEventBlacklist.blackList;
        Object result = settingsManager.getValueSafely("psp_slardar_event_black_key", type, defaultValue);
        // A null from the settings read also falls back to the built-in list, so invoke does not
        // return null once SlardarEventBlacklist has set that list.
        if (result == null) {
            result = defaultValue;
        }
        return result;
    }
}
