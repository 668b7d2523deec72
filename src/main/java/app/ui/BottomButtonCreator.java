/*
 * Creates the bottom-button priority container for a feed bottom-button container and registers it
 * with the container's priority maker when there is one.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonCreator extends Lambda implements Function0<FcpPriorityContainer> {

    public final FeedBottomButtonContainer container;

    public BottomButtonCreator(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final FcpPriorityContainer invoke() {
        // Wraps a BOTTOM_BUTTON PriorityContainer together with the owning container.
        FcpPriorityContainer priorityContainer = new FcpPriorityContainer(
                new PriorityContainer(FcpComponentType.BOTTOM_BUTTON),
                container,
                true);
        BottomBarLayoutProvider layoutProvider = PriorityMakerLookup.getPriorityMaker(container);
        // Without a maker the container is still returned, only unregistered; with one, the cast
        // assumes an FcpComponentManager, whose register replaces any component of the same type.
        if (layoutProvider != null) {
            ((FcpComponentManager) layoutProvider).register(priorityContainer);
        }
        return priorityContainer;
    }
}
