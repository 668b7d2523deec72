/*
 * Decides whether the report entrance is shown and routes a quick report for a feed item.
 * fastReport checks three cases in order. Reportable ads go to the ad report service, live items
 * open the live room with fast-report labels, and every other item goes to the normal item report
 * service.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class AwemeReportHelper {

    public static final AwemeReportHelper INSTANCE = new AwemeReportHelper();

    /**
     * True only when the deferred entry flag is true and the "id_hide_report_entrance" setting is
     * false; the flag is read first, so the setting is not queried when the flag is false.
     */
    public static boolean isReportEntranceEnabled() {
        return ((Boolean) ReportEntranceFlagHolder.reportEntryEnabled.getValue()).booleanValue()
                && !SettingsManager2.getPrimaryProvider().getBoolean(31744, "id_hide_report_entrance", true, false);
    }

    public static void fastReport(View view, final Aweme aweme) {
        Activity activity = ContextUtils2.resolveActivity(view.getContext());
        // An ad whose raw ad is missing, or whose raw ad has reporting disabled, falls through to
        // the live and normal checks below.
        if (AwemeExtKt.isAdTraffic(aweme)
                && aweme.getAwemeRawAd() != null) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null && awemeRawAd.isReportEnable()) {
                ComplianceServiceProvider.getReportService().reportAd(
                        activity, ReportParams.build(aweme, "creative"));
                // Returning here keeps a reported ad from also being sent to the item report
                // service.
                return;
            }
        }

        if (AwemeSaaSExtKt.isLive(aweme)) {
            final LiveService liveService =
                    ServiceManager.get().getService(ILiveOuterService.class).getLiveService();

            LiveRoomStruct liveRoomStruct = AwemeExtKt.getNewLiveRoomDataExt(aweme);

            // A live item with no room data does nothing at all: no room is entered and no report
            // is sent.
            if (liveRoomStruct != null) {
                long uid = 0L;
                // If the owner uid fails to parse, the error is reported and uid stays 0, but the
                // room is still entered.
                try {
                    uid = CastLongProtector.parseLong(liveRoomStruct.owner.getUid());
                } catch (NumberFormatException e) {
                    ViewUtils5.reportError(e);
                }

                String streamType = null;
                LiveRoomStruct roomStruct = AwemeLiveHelper.getLiveRoomStruct(
                        aweme);
                if (roomStruct != null) {
                    streamType = LiveTypeMapper.toName(RoomStruct.getStreamType(roomStruct));
                }

                // The same uid is passed for both id arguments, with "fast_report" and
                // "homepage_hot" as the source labels; streamType stays null when no room struct
                // is found.
                liveService.enterRoom(view.getContext(), liveRoomStruct.id, uid, uid,
                        liveRoomStruct.owner.getSecUid(), "fast_report", "homepage_hot",
                        "fast_report", aweme.getRequestId(), streamType, Boolean.FALSE,
                        null);
            }
        } else {
            ComplianceServiceProvider.getReportService().reportAweme(
                    activity, aweme, "homepage_hot");
        }
    }
}
