/*
 * Reads the downloadProgressEvent field of a ResourcePagerStates object, and a different state
 * type fails the cast. The superclass receives the class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class DownloadProgressEventProperty extends _18oh {
    public static final DownloadProgressEventProperty INSTANCE = new DownloadProgressEventProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).downloadProgressEvent;
    }

    public DownloadProgressEventProperty() {
        super(ResourcePagerStates.class, "downloadProgressEvent", "getDownloadProgressEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
