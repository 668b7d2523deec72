/*
 * Failure branch of the game detail request that DownloadStarter starts. It runs the caller's
 * callback first, then posts a gamePartnershipMixViewDownloadCompletion event with result false,
 * the page's game_id and the page source, so other mix views learn the outcome.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.GameDownloadResultParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadFailureHandler extends LambdaBase implements Function0 {
    public final Function0<Unit> onDone;
    public final GameDownloadService host;

    public DownloadFailureHandler(Function0<Unit> function0, GameDownloadService gameDownloadService) {
        super(0);
        this.onDone = function0;
        this.host = gameDownloadService;
    }

    @Override
    public final Object invoke() {
        this.onDone.invoke();
        GameDownloadResultParam gameDownloadResultParam = new GameDownloadResultParam();
        gameDownloadResultParam.result = false;
        // The game id is read again from the page's mix data at the moment of failure rather than
        // captured at construction.
        gameDownloadResultParam.gameId = MixDataHelper.getDataString(MixDataHelper.findHandle(this.host.host.getPage()), "game_id");
        gameDownloadResultParam.from = this.host.host.getPage().getSource();
        MixEventBus.post(new GlobalMixEvent("gamePartnershipMixViewDownloadCompletion", gameDownloadResultParam));
        return Unit.INSTANCE;
    }
}
