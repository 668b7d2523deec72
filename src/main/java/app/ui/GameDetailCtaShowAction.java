/*
 * Function0 that, when invoked, reports the CTA state of the host's mix page with a true flag. It
 * passes the task and host ids from common data, plus the CTA status and log extra from the host's
 * game station info; each is null when that info or its CTA info is absent. It then reports an
 * ROI2 action for the same page and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda: reports the game CTA state of the page with the flag set to true.
 */
public final class GameDetailCtaShowAction extends LambdaBase implements Function0 {

    public final GameDetailMixPageHost host;

    public GameDetailCtaShowAction(GameDetailMixPageHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        String taskId = MixDataHelper.getDataString(host.getCommonData(), "task_id");
        String hostId = MixDataHelper.getDataString(host.getCommonData(), "host_id");
        GameDetailMixPageHostView page = host.getMixPage();
        GameStationGameInfo gameInfo = host.gameStationInfo;
        Integer ctaStatus = (gameInfo != null && gameInfo.gameCtaInfo != null)
                ? gameInfo.gameCtaInfo.gameCtaStatus : null;
        GameStationGameInfo gameInfo2 = host.gameStationInfo;
        String ctaLogExtra = (gameInfo2 != null && gameInfo2.gameCtaInfo != null)
                ? gameInfo2.gameCtaInfo.ctaLogExtra : null;
        // Only this fifth argument differs from the hide action, which passes false.
        GameCtaReporter.reportCtaState(page, ctaStatus, hostId, taskId, true, ctaLogExtra);
        Roi2ReportUtils.reportRoi2Action(host.getMixPage());
        return Unit.INSTANCE;
    }
}
