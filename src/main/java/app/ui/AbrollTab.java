/*
 * Top tab model for the ABROLL shoot mode. Its name comes from that mode's string resource, and it
 * offers no tooltip and nothing to reset. Its only mutable state is the default-selected flag,
 * which starts false.
 */
package app.ui;

public final class AbrollTab implements ITopCameraShootModeUIModel {
    public boolean defaultSelected = false;

    @Override
    public final String getName() {
        return StringResolver6.loadString(TabType3.ABROLL.getNameResId());
    }

    @Override
    public final TopTabTooltipModel getTooltip() {
        // No tooltip for ABROLL mode
        return null;
    }

    @Override
    public final void setDefaultSelected(boolean value) {
        this.defaultSelected = value;
    }

    @Override
    public final TabType3 getShootMode() {
        return TabType3.ABROLL;
    }

    @Override
    public final void reset() {
        // No state to reset for ABROLL mode
    }

    @Override
    public final boolean isDefault() {
        return this.defaultSelected;
    }
}
