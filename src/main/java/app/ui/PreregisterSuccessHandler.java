/*
 * Success branch of a pre-register or cancel request. It ignores the response, runs the caller's
 * callback, then posts a gamePartnershipMixViewReserveCompletion event with result true, the game
 * id captured at construction and the page source.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GamePreregisterResultParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreregisterSuccessHandler extends LambdaBase implements Function1 {
    public final Function0<Unit> onDone;
    public final GamePreregisterService host;
    public final boolean isCancel;
    public final String gameId;

    public PreregisterSuccessHandler(Function0<Unit> function0, boolean z, String str, GamePreregisterService gamePreregisterService) {
        super(1);
        this.onDone = function0;
        this.isCancel = z;
        this.gameId = str;
        this.host = gamePreregisterService;
    }

    @Override
    public final Object invoke(Object obj) {
        this.onDone.invoke();
        GamePreregisterResultParam gamePreregisterResultParam = new GamePreregisterResultParam();
        // isRegister is the inverse of isCancel; for example, a successful registration (isCancel
        // false) is posted with isRegister true.
        gamePreregisterResultParam.isRegister = !this.isCancel;
        gamePreregisterResultParam.gameId = this.gameId;
        gamePreregisterResultParam.result = true;
        // The source is read from the service's page at completion time, whereas the game id was
        // fixed when this handler was built.
        gamePreregisterResultParam.from = this.host.host.getPage().getSource();
        MixEventBus.post(new GlobalMixEvent("gamePartnershipMixViewReserveCompletion", gamePreregisterResultParam));
        return Unit.INSTANCE;
    }
}
