/*
 * Forwards each selected string to the onPathSelected callback of the fragment's bound actions.
 */
package app.ui;

public final class PromptChangeListener implements StringListener {
    public final AigcImagePickFragment holder;

    public PromptChangeListener(AigcImagePickFragment aigcImagePickFragment) {
        this.holder = aigcImagePickFragment;
    }

    /**
     * bindResources is cast to EpaiCreatePreviewActions, so any other return type throws
     * ClassCastException.
     */
    @Override // app.ui.StringListener
    public final void onStringSelected(String value) {
        ((EpaiCreatePreviewActions) this.holder.bindResources()).onPathSelected.invoke(value);
    }
}
