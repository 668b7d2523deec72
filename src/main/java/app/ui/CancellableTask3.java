/*
 * Adapts a ShareBottomSheetDialog to Dismissable, so that cancelTask cancels that dialog.
 */
package app.ui;

public final class CancellableTask3 implements Dismissable {
    public final ShareBottomSheetDialog task;

    public CancellableTask3(ShareBottomSheetDialog dialog) {
        this.task = dialog;
    }

    @Override
    public final void cancelTask() {
        task.cancel();
    }
}
