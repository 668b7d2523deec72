/*
 * Forwards toolbar confirm and cancel taps to the chroma-key scene fragment's callbacks; the
 * callbacks are fetched and cast on every tap rather than once at construction, so the latest
 * callbacks the fragment holds are the ones invoked.
 */
package app.ui;

public final class ConfirmCallbackAdapter implements ToolbarCancelCallback {
    public final ChromaKeySceneFragment fragment;

    public ConfirmCallbackAdapter(ChromaKeySceneFragment chromaKeySceneFragment) {
        this.fragment = chromaKeySceneFragment;
    }

    @Override
    public final void onConfirm() {
        ((ChromaKeySceneCallbacks) fragment.getCallbacks()).onConfirm.invoke();
    }

    @Override
    public final void onCancel() {
        ((ChromaKeySceneCallbacks) fragment.getCallbacks()).onCancel.invoke();
    }
}
