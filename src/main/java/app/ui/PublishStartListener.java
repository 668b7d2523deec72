/*
 * Forwards the start of a publish to a skylight container's view model; every other publish
 * callback is empty.
 */
package app.ui;

public final class PublishStartListener implements PublishEventListener {
    public final SkylightContainerVH target;

    public PublishStartListener(SkylightContainerVH skylightContainerVH) {
        this.target = skylightContainerVH;
    }

    @Override
    public final void onPublishStateChanged(PlayerSession5 state, String str) {
        // Throws NullPointerException when target is null, before the state is examined.
        this.target.getClass();
        // Only publish start acts; every other state falls to default and is ignored, and a null
        // state throws.
        switch (state) {
            case PUBLISH_START:
                // Reports a video state change with a null item, zero and false to the container's
                // view model.
                this.target.getViewModel().onVideoStateChanged(null, 0, false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPublishProgress(float f) {
    }

    @Override
    public final void onPublishFailed(String str) {
    }

    @Override
    public final void onPublishCancelled() {
    }

    @Override
    public final void onStoryPublishStateChanged(ItemAction2 storyPublishState, String str) {
    }

    @Override
    public final void onPublishSuccess(String str, StoryPublishScheduleInfo storyPublishScheduleInfo) {
    }

    @Override
    public final void onPublishRetry(String str) {
    }
}
