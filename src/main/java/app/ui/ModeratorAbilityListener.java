/*
 * Reacts to changes in whether the current guest holds moderator ability. It logs the change and
 * pushes the current link role into the show API when one exists. It then either loads the
 * widget's moderator features or tears them down. Teardown hides the live-show button, clears the
 * shared guest-count listener, and unregisters the widget's settings and layout-switch listeners.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;

public final class ModeratorAbilityListener implements ModeratorAbilityObserver {
    public final MultiGuestAsGuestModeratorsWidget widget;

    public ModeratorAbilityListener(MultiGuestAsGuestModeratorsWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onAbilityChanged(boolean hasModeratorAbility) {
        AnchorRoleHelper anchorRoleHelperInstance = AnchorRoleHelper.INSTANCE;
        AnchorRoleHelper.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MultiGuestAsGuestModeratorsWidget_onAbilityChange hasModeratorAbility:").append(hasModeratorAbility)));
        ShowApi showApi = ShowApiProvider.get();
        // The show API may be absent, so the role sync is skipped instead of failing.
        if (showApi != null) {
            showApi.setCurrentRole(LinkUserHelper.getCurrentRole());
        }
        if (hasModeratorAbility) {
            this.widget.loadModeratorAbilityWidget();
        } else {
            this.widget.getClass();
            InteractLog.info("MultiGuestAsGuestModeratorsWidget", "unloadWidgetAsHasNotModeratorAbility");
            this.widget.hideLiveShowButton();
            LinkInRoomDataHolder.getInstance().countListener = null;
            LiveInteractServices.getMultiGuestV3Service().removeSettingsChangeListener(this.widget.settingsChangeListener);
            LinkMicManager.getInstance().removeListener(this.widget.layoutSwitchListener);
        }
    }
}
