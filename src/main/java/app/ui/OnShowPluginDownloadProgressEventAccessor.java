/*
 * Singleton accessor for onShowPluginDownloadProgressEvent of PlayEventState, a separate field
 * from onShowDownloadProgressEvent, registered by name and getter signature.
 */
package app.ui;

public final class OnShowPluginDownloadProgressEventAccessor extends PropertyAccessorBase {
    public static final OnShowPluginDownloadProgressEventAccessor INSTANCE = new OnShowPluginDownloadProgressEventAccessor();

    public OnShowPluginDownloadProgressEventAccessor() {
        super(PlayEventState.class, "onShowPluginDownloadProgressEvent", "getOnShowPluginDownloadProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver first; anything other than a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) obj).onShowPluginDownloadProgressEvent;
    }
}
