/*
 * Failure branch of a pre-register or cancel request. It runs the caller's callback, then posts a
 * gamePartnershipMixViewReserveCompletion event with result false, the game id captured at
 * construction and the page source.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterResultParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreregisterFailureHandler extends LambdaBase implements Function0 {
    public final Function0<Unit> onDone;
    public final GamePreregisterService host;
    public final boolean isCancel;
    public final String gameId;

    public PreregisterFailureHandler(Function0<Unit> function0, boolean z, String str, GamePreregisterService gamePreregisterService) {
        super(0);
        this.onDone = function0;
        this.isCancel = z;
        this.gameId = str;
        this.host = gamePreregisterService;
    }

    @Override
    public final Object invoke() {
        this.onDone.invoke();
        GamePreregisterResultParam gamePreregisterResultParam = new GamePreregisterResultParam();
        // isRegister is the inverse of isCancel; for example, a failed cancel (isCancel true) is
        // posted with isRegister false, so listeners can tell which action failed.
        gamePreregisterResultParam.isRegister = !this.isCancel;
        gamePreregisterResultParam.gameId = this.gameId;
        gamePreregisterResultParam.result = false;
        gamePreregisterResultParam.from = this.host.host.getPage().getSource();
        MixEventBus.post(new GlobalMixEvent("gamePartnershipMixViewReserveCompletion", gamePreregisterResultParam));
        return Unit.INSTANCE;
    }
}
