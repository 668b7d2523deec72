/*
 * Base for share-panel items whose displayed state depends on whether auto dubbing is switched on.
 */
package app.ui;

public abstract class AutoDubbingAction extends BaseShareItem {
    public AutoDubbingAction(ShareContext shareContext, FeedActionParams viewModel) {
        super(shareContext, viewModel);
    }

    public abstract boolean isDubbingOn();
}
