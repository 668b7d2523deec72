/*
 * Watches guest-count updates for the moderator widget and toggles the live-show entry when the
 * count moves between zero and non-zero. Going from zero to some guests, if capability 2 is absent
 * and the live-show setting reports V1, it lazily loads one LiveShowModeratorWidget through the
 * sub-widget manager and raises the icon flag on the data channel. Going from some guests to zero
 * hides the button. The widget's guestCount field is the shared state that each update is compared
 * against and then overwrites.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowSetting;

public final class ModeratorLiveShowStateListener implements GuestCountObserver {
    public final MultiGuestAsGuestModeratorsWidget widget;

    public ModeratorLiveShowStateListener(MultiGuestAsGuestModeratorsWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onGuestCountUpdated(int guestCount) {
        MultiGuestAsGuestModeratorsWidget multiGuestAsGuestModeratorsWidget = this.widget;
        int guestCount2 = multiGuestAsGuestModeratorsWidget.guestCount;
        // An update with the same count as the stored one does nothing, not even rewriting the
        // field.
        if (guestCount2 != guestCount) {
            // Only the zero-to-positive move can load and show: 0 → 3 loads and shows, 2 → 5
            // matches neither branch and just stores 5.
            if (guestCount2 == 0) {
                if (guestCount > 0 && !RevertEnlargeBusinessSettings.hasCapability(2)) {
                    MultiGuestLiveShowSetting multiGuestLiveShowSetting = MultiGuestLiveShowSetting.INSTANCE;
                    if (multiGuestLiveShowSetting.isV1()) {
                        if (multiGuestAsGuestModeratorsWidget.liveShowWidget == null) {
                            if (multiGuestLiveShowSetting.isV1() && multiGuestAsGuestModeratorsWidget.liveShowWidget == null) {
                                InteractLog.info("MultiGuestAsGuestModeratorsWidget", "loadShowWidget");
                                multiGuestAsGuestModeratorsWidget.liveShowWidget = new LiveShowModeratorWidget();
                                // Enables the sub-widget manager before load is called on it on
                                // the next line.
                                multiGuestAsGuestModeratorsWidget.enableSubWidgetManager();
                                // A load failure is logged and swallowed while liveShowWidget
                                // stays assigned, so later updates will not try to load it again.
                                try {
                                    multiGuestAsGuestModeratorsWidget.subWidgetManager.load(multiGuestAsGuestModeratorsWidget.liveShowWidget);
                                } catch (Exception e) {
                                    InteractLog.error("MultiGuestAsGuestModeratorsWidget", String.valueOf(e));
                                }
                            } else {
                                StringBuilder builder0 = StringBuilderUtils.newBuilder().append("loadShowWidget return as liveShowWidget:");
                                LiveShowModeratorWidget liveShowModeratorWidget = multiGuestAsGuestModeratorsWidget.liveShowWidget;
                                InteractLog.info("MultiGuestAsGuestModeratorsWidget", StringBuilderUtils.build(builder0.append(liveShowModeratorWidget != null ? Integer.valueOf(liveShowModeratorWidget.hashCode()) : null).append(' ').append(!multiGuestLiveShowSetting.isV1())));
                            }
                        }
                        // Showing the button runs whether the live-show widget was just loaded or
                        // already existed.
                        InteractLog.info("MultiGuestAsGuestModeratorsWidget", "showLiveShowBtn");
                        AnchorRoleHelper anchorRoleHelperInstance = AnchorRoleHelper.INSTANCE;
                        // The data-channel flag is put only when AnchorRoleHelper reports the icon
                        // as visible; otherwise the channel is left untouched.
                        if (AnchorRoleHelper.isLiveShowIconVisible()) {
                            multiGuestAsGuestModeratorsWidget.dataChannel.put(MultiGuestToolAndPlayFragment.LiveShowIconShowChannel.class, Boolean.TRUE);
                        }
                    }
                }
            } else if (guestCount2 > 0 && guestCount == 0) {
                // A positive-to-zero move, e.g. 4 → 0, hides the button; the loaded live-show
                // widget itself is kept.
                multiGuestAsGuestModeratorsWidget.hideLiveShowButton();
            }
            // Stored after both branches so the next update compares against this count.
            this.widget.guestCount = guestCount;
        }
    }
}
