/*
 * Result provider that reads the host controller's widget layer manager on each getResult call, so
 * it sees whatever value the field holds at that moment.
 */
package app.ui;

public final class PhotoSearchRecordProvider implements MixSearchResultProvider {
    public final PhotoSearchController2 host;

    public PhotoSearchRecordProvider(PhotoSearchController2 photoSearchController2) {
        this.host = photoSearchController2;
    }

    @Override
    public final WidgetLayerManager getResult() {
        return this.host.widgetLayerManager;
    }
}
