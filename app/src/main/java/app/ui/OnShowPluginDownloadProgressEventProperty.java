/*
 * Kotlin property reference that reads onShowPluginDownloadProgressEvent from a PlayEventState,
 * with one shared INSTANCE to reuse.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnShowPluginDownloadProgressEventProperty extends PropertyReference1Impl {
    public static final OnShowPluginDownloadProgressEventProperty INSTANCE = new OnShowPluginDownloadProgressEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any argument that is not a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) obj).onShowPluginDownloadProgressEvent;
    }

    public OnShowPluginDownloadProgressEventProperty() {
        // The base class receives the owner class, the property name and the getter signature.
        super(PlayEventState.class, "onShowPluginDownloadProgressEvent", "getOnShowPluginDownloadProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
