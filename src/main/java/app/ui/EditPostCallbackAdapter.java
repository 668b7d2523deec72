/*
 * Adapts an EditPostPageScene to the PreviewImgViewOP callbacks. onItemMoved forwards the position
 * and image view to the scene's openPreview. The other callbacks do nothing, and shouldIntercept
 * always returns false.
 */
package app.ui;

public final class EditPostCallbackAdapter implements PreviewImgViewOP {

    public final EditPostPageScene delegate;

    @Override
    public void onStart() {
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    public EditPostCallbackAdapter(EditPostPageScene editPostPageScene) {
        this.delegate = editPostPageScene;
    }

    @Override
    public void onItemMoved(TuxImageView tuxImageView, int i) {
        this.delegate.openPreview(i, tuxImageView);
    }
}
