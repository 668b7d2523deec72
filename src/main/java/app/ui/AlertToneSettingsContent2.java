/*
 * Function2 that redraws the alert tone settings screen. When invoked with a Composer, it calls
 * AlertToneSettingsUi.AlertToneSettingsScreen with the captured view model and back callback, the
 * change flags with bit 0 set, and the default mask. All captures are final, so every call reuses
 * the same model and callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.AlertToneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertToneSettingsContent2 extends LambdaBase implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final AlertToneViewModel $model;
    public final Function0<Unit> $onBack;

    public AlertToneSettingsContent2(AlertToneViewModel alertToneViewModel, Function0<Unit> function0, int i, int i2) {
        super(2);
        this.$model = alertToneViewModel;
        this.$onBack = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AlertToneSettingsUi.AlertToneSettingsScreen(this.$model, this.$onBack, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
