/*
 * Share panel entry that toggles feed auto scroll for the current video. When started, it walks
 * from the current activity through the main activity scope and home tab ability to the "For You"
 * tab fragment. It attaches the auto scroll component there and reads the state of that fragment's
 * auto scroll ability. A stopped or unreachable state records a "turn_on_auto_scroll" event built
 * from the constructor's aweme, enterFrom and enterMethod, then switches auto scroll on if the
 * ability was found. Any other state only reports an event through the ability. The sort weight
 * and icons come from AutoScrollShareStates.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class AutoScrollShareAction implements app.ui.SharePanelItem {
    /**
     * Supplies author_id and group_id for the tracking event; onShareStart calls getAid on it
     * directly.
     */
    public final com.ss.android.ugc.aweme.feed.model.Aweme aweme;
    /**
     * Passed unchanged as enter_from in the turn-on event.
     */
    public final java.lang.String enterFrom;
    /**
     * Sent as enter_method in the turn-on event, and passed to reportEvent when auto scroll is
     * already running.
     */
    public final java.lang.String enterMethod;
    public static final int defaultIndex = 0;

    public AutoScrollShareAction(final com.ss.android.ugc.aweme.feed.model.Aweme aweme, final java.lang.String enterFrom, final java.lang.String enterMethod) {
        super();
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public int getSortWeight() {
        // Picks between two string resources by the current auto scroll flag, so the value follows
        // the toggle without this object being rebuilt.
        if (AutoScrollShareStates.isAutoScrollOn()) {
            return com.ss.android.ugc.tiktok.lite.R.string.dl2;
        } else {
            return com.ss.android.ugc.tiktok.lite.R.string.dl3;
        }
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String key() {
        return "auto_scroll";
    }

    @Override
    public java.lang.String label() {
        return "";
    }

    @Override
    public float getAlpha() {
        return -1;
    }

    @Override
    public int getTitleRes() {
        // Title and icon both delegate to AutoScrollShareStates, which supplies the disabled and
        // the enabled icon resources.
        return AutoScrollShareStates.getDisabledIconRes();
    }

    @Override
    public int getIconRes() {
        return AutoScrollShareStates.getEnabledIconRes();
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int compareWith(app.ui.Orientation4 orientation) {
        return app.ui.ShareActions.compareOrientation(orientation);
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public app.ui.ShareChannelType2 getShareTarget() {
        return app.ui.ShareChannelType2.ShareButton;
    }

    @Override
    public app.ui.ItemStyle2 getPlatform() {
        return app.ui.ItemStyle2.NORMAL;
    }

    @Override
    public int getLabelRes() {
        // enable() is constant true, so this always returns 0.
        if (!enable()) {
            return 1;
        } else return 0;
    }

    @Override
    public void onShareStart(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        // state starts at STOP and ability at null, so any failed lookup below falls through to
        // the turn-on path with no ability to call.
        final android.app.Activity currentActivity = app.ui.ActivityTracker.getCurrentActivity();
        app.ui.AutoScrollState state = app.ui.AutoScrollState.AUTO_SCROLL_STATE_STOP;
        com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility ability = null;

        // Outside a HostActivity the method returns before any event is tracked or any state is
        // changed.
        if (!(currentActivity instanceof app.ui.HostActivity)) {
            return;
        }

        com.ss.android.ugc.aweme.scope.MainActivityScope scope = app.ui.MainActivityScopes.fromActivity((app.ui.HostActivity) currentActivity);

        // Look up the auto scroll ability of the "For You" tab to read its current state
        if (scope != null) {
            com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility tab = app.ui.HomeTabAbilityKt.getHomeTabAbility(scope);
            if (tab != null) {
                // The lookup uses this exact string, which matches the first entry of
                // FeedTabs.TABS.
                Fragment fragment = tab.getTabFragment("For You");
                if (fragment != null) {
                    // The auto scroll component is attached to the fragment before the host search
                    // and the ability query that follow.
                    app.ui.AbilityGuard.attachAssem(fragment, (app.ui.AssemType) app.ui.ReflectionFactoryHolder.createKClass(com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent.class));

                    app.ui.SearchTreeEntry host = app.ui.AbilityGuard.findHost(fragment);
                    if (host != null) {
                        ability = app.ui.AbilityRegistry.getAbility(host, com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility.class, null);
                        if (ability != null) {
                            state = ability.getState();
                        }
                        // A null state from the ability is set to STOP, so the check below treats
                        // it like a stopped scroller.
                        if (state == null) {
                            state = app.ui.AutoScrollState.AUTO_SCROLL_STATE_STOP;
                        }
                    }
                }
            }
        }
        // Worked cases: with no scope, state stays STOP and ability stays null, so the event is
        // tracked and nothing is enabled. If the ability is found in STOP, the event is tracked
        // and setAutoScrollEnabled(true, false) runs. If it is found in any other state, only
        // reportEvent(enterMethod, true) runs and no turn-on event is sent.
        if (state == app.ui.AutoScrollState.AUTO_SCROLL_STATE_STOP) {
            final app.ui.ParamsBuilder builder = new app.ui.ParamsBuilder();
            builder.putSanitized("enter_from", this.enterFrom);
            builder.putSanitized("enter_method", this.enterMethod);
            builder.putSanitized("author_id", com.ss.android.ugc.aweme.feed.model.AwemeExtKt.getAuthorUid(aweme));
            java.lang.String sub = this.aweme.getAid();

            // A missing aid becomes "", so group_id is always put into the params.
            if (sub == null) {
                sub = "";
            }

            builder.putSanitized("group_id", sub);
            // The event is sent before auto scroll is enabled, so it is recorded even when ability
            // is null and nothing is switched on.
            app.ui.EventTracker43.trackEventAll("turn_on_auto_scroll", builder.params);
            if (ability != null) {
                ability.setAutoScrollEnabled(true, false);
            }
        } else if (ability != null) {
            ability.reportEvent(this.enterMethod, true);
        }
    }

    @Override
    public void onItemLongClick(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        app.ui.ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemPreview(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        app.ui.ShareActions.handleItemPreview(this, view, baseSharePackage);
    }

    @Override
    public void onShareCancel(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
        app.ui.ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public void bindLabel(final android.widget.TextView textView) {
        app.ui.ShareActions.bindLabel(this, textView);
    }

    @Override
    public void bindIcon(final android.widget.ImageView imageView, final android.view.View view, final int n) {
    }

    @Override
    public void onShareDispatch(final android.content.Context context, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onItemClick(final android.view.View view, final com.ss.android.ugc.aweme.share.base.model.BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onBind() {
    }

    @Override
    public void onReset() {
    }
}
