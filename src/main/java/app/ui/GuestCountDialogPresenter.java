/*
 * Layout callback that, once the target layout arrives, builds and shows a confirm dialog about
 * changing the guest count, then reports that the popup was shown. The message depends on a
 * feature switch and on zoom support. Both buttons get handlers carrying the layout's max count
 * and the shared contract.
 */
package app.ui;

import Y.DialogActionHandler;
import app.lambda.GuestCountChangeHandler;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class GuestCountDialogPresenter implements LayoutCallback6 {
    public final LayoutSettingContract contract;
    public final String targetLayoutId;

    public GuestCountDialogPresenter(String str, LayoutSettingContract layoutSettingContract) {
        this.targetLayoutId = str;
        this.contract = layoutSettingContract;
    }

    @Override
    public final void onLayoutReceived(Layout layout) {
        String stringFormatted;
        // Guest figures below use maxCount - 1; e.g. a max count of 9 is shown in the message and
        // reported as 8.
        int maxCount = DslLayoutKt.getMaxCount(layout);
        Logger.i("BaseMultiLiveAnchorSettingView", "showChangeGuestCountDialog targetLayoutId:" + this.targetLayoutId);
        // With the feature off, the numeric message is always used. With it on, the zoom message
        // is used only when a zoom service exists and reports zoom enabled; a missing service
        // falls back to the numeric message.
        if (!FeatureGate64.isEnabled(MultiGuestUtilKt.getFeatureSwitchValue())) {
            stringFormatted = DisplayUtils.getStringFormatted(R.string.p76, maxCount - 1);
        } else {
            ZoomService zoomService = this.contract.getZoomService();
            if (LiveUtilsKt.isTrue(zoomService != null ? Boolean.valueOf(zoomService.isZoomEnabled()) : null)) {
                stringFormatted = DisplayUtils.getStringResource(R.string.p3u);
            } else {
                stringFormatted = DisplayUtils.getStringFormatted(R.string.p76, maxCount - 1);
            }
        }
        Context context = this.contract.context;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.setTitleResId(R.string.p77);
        alertDialogBuilder.setMessage(stringFormatted);
        alertDialogBuilder.setNegativeButton(R.string.p75, new DialogActionHandler(maxCount, this.contract, 1));
        alertDialogBuilder.setPositiveButton(R.string.p74, new GuestCountChangeHandler(maxCount, this.contract, this.targetLayoutId, 0));
        ViewUtils5.showDialog(alertDialogBuilder.build());
        LayoutSettingContract layoutSettingContract = this.contract;
        Function0<MultiLiveAnchorPanelSettings> function0 = layoutSettingContract.anchorPanelSettingsTemp;
        Integer num = null;
        MultiLiveAnchorPanelSettings invoke = function0 != null ? function0.invoke() : null;
        if (invoke != null) {
            num = invoke.layoutType;
        }
        // The first reported figure comes from the contract's max guest count for the temporary
        // settings' layout type, or for null when the supplier or settings are absent.
        int maxGuestCount = layoutSettingContract.getMaxGuestCount(num);
        int i = maxCount - 1;
        // Reported after the dialog is shown, with source normal and action show.
        GuestSeatEventReporter.reportSeatModificationPopup(maxGuestCount, i, "normal", "show", "");
    }
}
