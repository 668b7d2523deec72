/*
 * Success callback for a preregister request: it logs the success and, only when the request was a
 * registration, stores true in the shared registerState setting.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterRequestParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreregisterSuccessAction extends Lambda implements Function0<Unit> {
    public final GamePreregisterRequestParam requestParam;

    public PreregisterSuccessAction(GamePreregisterRequestParam p0) {
        super(0);
        this.requestParam = p0;
    }

    public final Unit invoke() {
        Logger26.info("GamePreregisterService", "handleGamePreregisterRequestEvent requestPreregisterGame onSuccess");
        // An unregister request leaves registerState as it was; nothing here sets it to false.
        if (this.requestParam.isRegister) {
            SettingsHolder5.registerState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
