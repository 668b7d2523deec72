/*
 * Refreshes the owning dialog's quick templates when a template load starts; the end of a load is
 * ignored.
 */
package app.ui;

public final class PanelCallback implements TemplateFragmentCallback {
    public final NoticeBoardDialog owner;

    public PanelCallback(NoticeBoardDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onLoadStart() {
        // editorController is dereferenced without a check, so it must be set before any load
        // starts.
        owner.editorController.refreshQuickTemplates();
    }

    @Override
    public void onLoadFinish() {}
}
