/*
 * Property reference to GuestInviteInfo.applyPanelInfo; the shared INSTANCE reads that field
 * directly from the object given to get.
 */
package app.ui;

public final class ApplyPanelInfoProperty extends ReadablePropertyRef {
    public static final ApplyPanelInfoProperty INSTANCE = new ApplyPanelInfoProperty();

    public ApplyPanelInfoProperty() {
        super(GuestInviteInfo.class, "applyPanelInfo", "getApplyPanelInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/guest/guestinvite/AudienceApplyPanelInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for anything that is not a GuestInviteInfo.
        return ((GuestInviteInfo) obj).applyPanelInfo;
    }
}
