/*
 * Page strategy for the interest selection scene. Its page style comes from the "page_style"
 * setting, defaulting to "online", and the no-argument constructor passes false.
 */
package app.ui;

import unnamed.NujStrategyType;

public final class InterestSelectStrategy extends PageStrategy {
    public InterestSelectStrategy() {
        this(false);
    }

    public InterestSelectStrategy(boolean z) {
        super(NujStrategyType.STRATEGY_SCENE_INTEREST_SELECTION_PAGE, z);
    }

    public final String getPageStyle() {
        return getString("page_style", "online");
    }
}
