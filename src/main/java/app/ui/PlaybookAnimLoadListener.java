/*
 * Logs through the dialog's static log method whether the active-playbook animation image loaded;
 * it changes no state, and the dialog reference it holds is not read here.
 */
package app.ui;

public final class PlaybookAnimLoadListener extends SimpleImageListener {
    public final PlaybookPolymerizationDialog2 owner;

    @Override
    public void onLoadFailed(String url, Exception e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("updateActivePlaybookUi ttlive_multi_guest_playbook_active_playbook_anim onLoadFailed exception:");
        // A null exception, or one with no message, appends the text "null", so the log line still
        // ends with a marker.
        sb.append(e != null ? e.getMessage() : null);
        PlaybookPolymerizationDialog2.log(StringBuilderUtils.build(sb));
    }

    @Override
    public void onLoadSuccess(int width, int height, String url) {
        PlaybookPolymerizationDialog2.log("updateActivePlaybookUi ttlive_multi_guest_playbook_active_playbook_anim onLoadSuccess");
    }

    public PlaybookAnimLoadListener(PlaybookPolymerizationDialog2 dialog) {
        this.owner = dialog;
    }
}
