/*
 * Runs, as a no-argument function, a change of the anchor panel to the given layout id and mic
 * count. It first records the current layout key and sets the link room controller's layout status
 * to false for the target layout. It then derives a layout type code from the current panel
 * settings, logs the request and calls changeLayout. A ChangeLayoutDoneCallback receives the
 * previous key, the onDone function and the new settings.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeLayoutByIdAction extends LambdaBase implements Function0 {
    public final String layoutId;
    public final int micCount;
    public final Function0<Unit> onDone;
    public final MultiLiveAnchorPanelSettings panelSettings;
    public final AnchorPanelState presenter;

    public ChangeLayoutByIdAction(AnchorPanelState anchorPanelState, String str, int i, Function0<Unit> function0, MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings) {
        super(0);
        this.presenter = anchorPanelState;
        this.layoutId = str;
        this.micCount = i;
        this.onDone = function0;
        this.panelSettings = multiLiveAnchorPanelSettings;
    }

    @Override
    public final Object invoke() {
        MultiGuestDataHolder multiGuestDataHolder = this.presenter.getMultiGuestDataHolder();
        MultiLiveAnchorPanelSettings currentSettings;
        String layoutKey;
        // The key is read before anything changes, so the done callback gets the layout that was
        // active beforehand; a null holder, settings or key along the chain falls back to an empty
        // string rather than null.
        if (multiGuestDataHolder == null || (currentSettings = multiGuestDataHolder.getPanelSettings()) == null
                || (layoutKey = MultiGuestDataHolderProvider.getLayoutKey(currentSettings)) == null) {
            layoutKey = "";
        }
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController != null) {
            linkRoomController.updateLayoutStatus(Boolean.FALSE, this.layoutId);
        }
        // The holder is read again instead of reusing the earlier one; a missing holder or
        // settings gives a null business type, which is still passed to toLayoutTypeCode.
        MultiGuestDataHolder multiGuestDataHolder2 = this.presenter.getMultiGuestDataHolder();
        MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings;
        LayoutBusinessType layoutBusinessType;
        if (multiGuestDataHolder2 != null && (multiLiveAnchorPanelSettings = multiGuestDataHolder2.getPanelSettings()) != null) {
            layoutBusinessType = LayoutModelConverter.toBusinessType(multiLiveAnchorPanelSettings);
        } else {
            layoutBusinessType = null;
        }
        int layoutTypeCode = AudienceLinkLauncher.toLayoutTypeCode(layoutBusinessType);
        LiveLogger.log("hhh", StringBuilderUtils.release(StringBuilderUtils.obtain().append("changeLayoutByLayoutId : ").append(this.micCount).append(", ").append(this.layoutId)
                .append(", ").append(layoutTypeCode)));
        AnchorPanelState anchorPanelState = this.presenter;
        int i = this.micCount;
        String str = this.layoutId;
        // The same layoutTypeCode goes to changeLayout and to the callback, so both use the type
        // computed from the settings at call time.
        anchorPanelState.changeLayout(i, layoutTypeCode, new ChangeLayoutDoneCallback(anchorPanelState, str, layoutTypeCode, this.onDone, layoutKey, this.panelSettings), str);
        return Unit.INSTANCE;
    }
}
