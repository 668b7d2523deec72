/*
 * Success branch of DownloadStarter's game detail request. It ignores the response, runs the
 * caller's callback, then posts a gamePartnershipMixViewDownloadCompletion event with result true,
 * the page's game_id and the page source.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GameDownloadResultParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadSuccessHandler extends LambdaBase implements Function1 {
    public final Function0<Unit> onDone;
    public final GameDownloadService host;

    public DownloadSuccessHandler(Function0<Unit> function0, GameDownloadService gameDownloadService) {
        super(1);
        this.onDone = function0;
        this.host = gameDownloadService;
    }

    @Override
    public final Object invoke(Object obj) {
        // The callback runs before the event is posted, so its effects are already in place when
        // listeners react to the completion event.
        this.onDone.invoke();
        GameDownloadResultParam gameDownloadResultParam = new GameDownloadResultParam();
        gameDownloadResultParam.result = true;
        gameDownloadResultParam.gameId = MixDataHelper.getDataString(MixDataHelper.findHandle(this.host.host.getPage()), "game_id");
        gameDownloadResultParam.from = this.host.host.getPage().getSource();
        MixEventBus.post(new GlobalMixEvent("gamePartnershipMixViewDownloadCompletion", gameDownloadResultParam));
        return Unit.INSTANCE;
    }
}
