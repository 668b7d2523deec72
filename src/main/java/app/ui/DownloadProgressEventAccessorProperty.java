/*
 * Returns downloadProgressEvent from the state after casting it to ResourcePagerStates. The
 * constructor supplies the owner class, the field name and the getter signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class DownloadProgressEventAccessorProperty extends _18oh {
    public static final DownloadProgressEventAccessorProperty INSTANCE = new DownloadProgressEventAccessorProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).downloadProgressEvent;
    }

    public DownloadProgressEventAccessorProperty() {
        super(ResourcePagerStates.class, "downloadProgressEvent", "getDownloadProgressEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
