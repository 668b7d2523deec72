package app.ui;

/**
 * Mutable settings for a navigation bar: a title, whether to show a back button, an optional back
 * icon resource and a ModelBuilder of actions, each with plain accessors. build returns this same
 * object through buildSelf.
 */
public final class NavBarConfig implements SelfBuilder {
    public String title;
    /**
     * Defaults to true, so the back button stays on unless a caller turns it off.
     */
    public boolean showBackButton = true;
    /**
     * Boxed Integer, so it can stay null; it starts null.
     */
    public Integer backIconRes;
    public ModelBuilder navActions;

    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String titleText) {
        this.title = titleText;
    }

    public final boolean getShowBackButton() {
        return showBackButton;
    }

    public final void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    public final Integer getBackIconRes() {
        return backIconRes;
    }

    public final void setBackIconRes(Integer backIconRes) {
        this.backIconRes = backIconRes;
    }

    public final ModelBuilder getNavActions() {
        return navActions;
    }

    public final void setNavActions(ModelBuilder navActions) {
        this.navActions = navActions;
    }

    public NavBarConfig buildSelf() {
        return this;
    }
}
