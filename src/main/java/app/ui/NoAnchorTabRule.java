/*
 * Bubble rule of type NO_ANCHOR_TAB at priority 2 that shows a bubble only when its tab has no
 * place in the current tab bars. It never skips a bubble and never matches by string.
 */
package app.ui;

public final class NoAnchorTabRule implements BubbleRule {
    public final BubbleType type = BubbleType.NO_ANCHOR_TAB;
    public final int priority = 2;
    public final String ruleId = type.getType();

    @Override
    public final boolean shouldSkip(HomeTabBubble homeTabBubble) {
        return false;
    }

    @Override
    public final boolean shouldShow(HomeTabBubble homeTabBubble) {
        TabType tabType = homeTabBubble.tabType;
        // Tabs in a top-icon position are always refused before the tab lists are checked.
        if (ArrayUtils.contains(TabPosition.TOP_ICON, tabType.getPos())) {
            return false;
        }
        FollowStatusManager.INSTANCE.getClass();
        // Shows only when the tab type is in neither the main-tab list nor the top-tab list, which
        // means the bubble would have no tab to anchor to.
        return !(FollowStatusManager.isMainTab(tabType) || FollowStatusManager.isTopTab(tabType));
    }

    @Override
    public final boolean shouldShowFor(String str) {
        return false;
    }

    @Override
    public final BubbleType getType() {
        return this.type;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final String getRuleId() {
        return this.ruleId;
    }
}
