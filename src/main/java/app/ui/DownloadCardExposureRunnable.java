/*
 * Logs one livesdk_gamepad_btn_show event for a download card's CTA button, but only when the
 * button has a parent, is visible and the card's ctaLoading flag is still false. run wraps
 * reportExposure in trace begin and end markers and drops any throwable that ExceptionFilter
 * accepts. reportExposure reads the host and task ids from the host view's data and the CTA status
 * and log extra from the card model. It also merges the page's base data into the event. It then
 * sets ctaLoading, so later runs on the same card skip logging while the flag stays true.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.download.DownloadCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.download.GameDownloadCardModel;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import org.json.JSONObject;

/**
 * Logs the download button show event once, when the card's button is attached and visible.
 */
public final class DownloadCardExposureRunnable implements Runnable {

    public final DownloadCard card;

    public DownloadCardExposureRunnable(DownloadCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DownloadCard@3353.onViewCreated$2");
        try {
            reportExposure();
        } catch (Throwable e) {
            // A throwable the filter rejects is rethrown, and then the end marker below is not
            // reached; accepted ones are dropped.
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end("DownloadCard@3353.onViewCreated$2");
    }

    public final void reportExposure() {
        View ctaButton = card.ctaButton;
        if (ctaButton != null && ctaButton.getParent() != null && LiveUtilsKt.isVisible(card.ctaButton)) {
            // Returns before logging when ctaLoading is already true; this method sets the flag
            // after each logged event.
            if (card.ctaLoading) return;
            DownloadCard c = card;

            String hostId = MixDataHelper.getDataString(
                    MixDataHelper.getDataHandle(c.hostView), "host_id");
            String taskId = MixDataHelper.getDataString(
                    MixDataHelper.getDataHandle(c.hostView), "task_id");

            // status stays null when the model, its game info or the CTA info is missing, and that
            // gives is_grey "0".
            GameCTAInfo cta = null;
            Integer status = null;
            GameDownloadCardModel model = c.cardModel;
            GameStationGameInfo info = model != null ? model.gameInfo : null;
            if (info != null && info.gameCtaInfo != null) {
                cta = info.gameCtaInfo;
                status = cta.gameCtaStatus;
            }

            GameDetailMixPageHostView hostView = c.hostView;
            GameDownloadCardModel model2 = c.cardModel;
            GameStationGameInfo info2 = model2 != null ? model2.gameInfo : null;
            String ctaLogExtra = null;
            if (info2 != null && info2.gameCtaInfo != null) {
                cta = info2.gameCtaInfo;
                ctaLogExtra = cta.ctaLogExtra;
            }

            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_gamepad_btn_show");
            event.putValue("download", "btn_name");
            event.putValue(hostId, "host_id");
            // is_grey is "1" only for CTA status 1; null or any other status gives "0".
            event.putValue(status != null && status == 1 ? "1" : "0", "is_grey");
            event.putValue(taskId, "game_task_id");
            // The log extra is parsed as a JSON object string; a parse failure is ignored and the
            // event is still sent without those fields.
            if (ctaLogExtra != null && !ctaLogExtra.isEmpty()) {
                try {
                    JSONObject extFields = new JSONObject(ctaLogExtra);
                    event.putOrgJsonObject(extFields);
                } catch (Throwable ignored) {
                }
            }

            MixPageData pageData = hostView != null ? MixDataHelper.getPageData(hostView) : null;
            BaseData baseData = MixDataHelper.getBaseData(pageData);
            event.putAllParams(ViewJsonUtils.toStringMap(baseData));
            event.eventLogger();

            // Set only after logging, so if anything above throws, the flag stays false and a
            // later run logs again.
            c.ctaLoading = true;
        }
    }
}
