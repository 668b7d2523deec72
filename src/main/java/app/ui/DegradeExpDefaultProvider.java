/*
 * A no-argument function that reads the LiveInnerDowngradeAdaptExp setting through the settings
 * manager and falls back to that class's DEFAULT when the lookup yields null.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;

import kotlin.jvm.functions.Function0;

public final class DegradeExpDefaultProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object value = SettingsManager.INSTANCE.getValueSafely(LiveInnerDowngradeAdaptExp.class);
        if (value == null) {
            value = LiveInnerDowngradeAdaptExp.DEFAULT;
        }
        return value;
    }

    public DegradeExpDefaultProvider() {
        // Arity 0 is passed to the lambda base, matching Function0.
        super(0);
    }
}
