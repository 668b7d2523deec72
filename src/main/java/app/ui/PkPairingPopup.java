/*
 * Popup listener that, when shown, records pairing context from a link-mic guide message: the
 * invite type, a show report, the behavior flag, and the pair id and type.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;

public final class PkPairingPopup implements PopupShowListener {
    public final boolean isGuest;
    public final LinkMicAnchorGuideMessage guideMessage;
    public final ToolbarCoHostBehavior behavior;

    public PkPairingPopup(ToolbarCoHostBehavior behavior, LinkMicAnchorGuideMessage guideMessage, boolean isGuest) {
        this.isGuest = isGuest;
        this.guideMessage = guideMessage;
        this.behavior = behavior;
    }

    @Override
    public final void onShow() {
        // guideMessage must be non-null; guests get TYPE_29, others TYPE_11.
        LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(isGuest ? InviteType.TYPE_29 : InviteType.TYPE_11);
        PkPairingEventTracker.reportPopupShow(guideMessage.optPairInfo, "pk_pairing_popup", "pk_pairing_popup");

        behavior.pairingPopupShown = true;
        OptPairReportState.pairId = String.valueOf(guideMessage.optPairInfo != null ? guideMessage.optPairInfo.mappingId : null);
        // A null optPairInfo gives an empty pair type, since getPlayTypeLabel maps null to "".
        OptPairReportState.pairType = BattleOptPairUtil.getPlayTypeLabel(guideMessage.optPairInfo != null ? guideMessage.optPairInfo.optPairType : null);
    }
}
