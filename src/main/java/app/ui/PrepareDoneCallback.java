/*
 * Passes the player's prepare-done event to the component. onAttach runs on every event, while the
 * prepared flag limits the log line and the postValue to the first event only.
 */
package app.ui;

public final  class PrepareDoneCallback implements VideoPlayerCallback3 {
    public final EditPreviewComponent2 component;

    public PrepareDoneCallback(EditPreviewComponent2 component) {
        this.component = component;
    }

    @Override
    public final void onPrepareDone() {
        component.onAttach();
        if (!component.prepared) {
            component.prepared = true;
            AppContextProvider6.getInstance().d("receive prepare done event");
            component.prepareDoneLiveData.postValue(null);
        }
    }

}
