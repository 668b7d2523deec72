/*
 * Base component that keeps its page data source from attach until detach. Host is null while
 * detached.
 */
package app.ui;

public abstract class PoiBaseAssem implements PoiPageAttachable {
    public PoiDataSource host;

    @Override
    public void detach() {
        this.host = null;
    }

    @Override
    public void attach(PoiDataSource poiDataSource) {
        this.host = poiDataSource;
    }
}
