/*
 * Function reference that runs the share assem's report. When the assem has a host activity, it
 * opens the report screen for the current sticker and resets the view model. It then logs a report
 * click on the share panel and tracks click_report with enter_from and enter_method. Without an
 * activity it does nothing and returns Unit.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareActionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixStudioReportAction extends FunctionReferenceBase implements Function0 {
    public MixStudioReportAction(Object receiver) {
        super(0, receiver, MixStudioShareActionAssem.class, "report", "report()V", 0);
    }

    @Override
    public Object invoke() {
        MixStudioShareActionAssem assem = (MixStudioShareActionAssem) this.receiver;
        HostActivity activity = FragmentUtils.getActivity(assem);
        if (activity != null) {
            // The state may be null. In that case the report screen is skipped, but the reset and
            // tracking below still run.
            MixStudioShareData data = (MixStudioShareData) assem.getViewModel().stateLiveData.getValue();
            String enterMethod = null;
            if (data != null) {
                StickerBase stickerBase = data.sticker.getStickerBase();
                String objectId;
                String isStickerId;
                // A sticker with its own id is reported by that id with is_sticker_id "1".
                // Otherwise the set id is used with "0". For example, a sticker base id of 42
                // gives object_id "42".
                if (stickerBase != null && stickerBase.getId() != null) {
                    StickerBase currentBase = data.sticker.getStickerBase();
                    objectId = String.valueOf(currentBase != null ? currentBase.getId() : null);
                    isStickerId = "1";
                } else {
                    objectId = String.valueOf(data.sticker.getSetId());
                    isStickerId = "0";
                }
                // The sticker type is always the static AI-emoji type, and enter_from and
                // enter_method come from the state's share info.
                Uri.Builder builder = new Uri.Builder().appendQueryParameter("object_id", objectId)
                        .appendQueryParameter("report_type", "sticker")
                        .appendQueryParameter("sticker_type", String.valueOf(StickerType.AIMOJI_STICKER_STATIC.getType()))
                        .appendQueryParameter("is_sticker_id", isStickerId)
                        .appendQueryParameter("owner_id", String.valueOf(data.sticker.getUserInfo()))
                        .appendQueryParameter("enter_from", data.shareMobInfo.enterFrom)
                        .appendQueryParameter("enter_method", data.shareMobInfo.enterMethod);
                ComplianceServiceProvider.getReportService().openReport(activity, builder);
            }

            // The reset runs whether or not the report screen was opened.
            assem.getViewModel().resetState();
            MixStudioShareData shareData = assem.getShareData();
            if (shareData != null) {
                EnterFrom enterFrom = shareData.enterFrom;
                if (enterFrom != null) {
                    // The panel click is logged only when share data and its enter-from value both
                    // exist.
                    ImagineStudioReport.reportClickSharePanel(enterFrom, StoryShareType.REPORT);
                }
            }

            MixStudioShareData shareData1 = assem.getShareData();
            ShareMobInfo mobInfo;
            String enterFromValue;
            // The tracking values come from getShareData rather than the state read above, and
            // each falls back to null.
            if (shareData1 != null && (mobInfo = shareData1.shareMobInfo) != null) {
                enterFromValue = mobInfo.enterFrom;
            } else {
                enterFromValue = null;
            }

            MixStudioShareData shareData2 = assem.getShareData();
            if (shareData2 != null) {
                ShareMobInfo mobInfo2 = shareData2.shareMobInfo;
                if (mobInfo2 != null) {
                    enterMethod = mobInfo2.enterMethod;
                }
            }

            ParamsBuilder params = new ParamsBuilder();
            params.putSanitized("enter_from", enterFromValue);
            params.putSanitized("enter_method", enterMethod);
            // click_report is tracked with both entry parameters, even when they are null.
            EventTracker.trackEventAll("click_report", params.params);
        }
        return Unit.INSTANCE;
    }
}
