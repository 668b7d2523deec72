/*
 * Singleton property accessor for the onShowDownloadProgressEvent field of PlayEventState,
 * declared with the property name and getter signature.
 */
package app.ui;

public final class OnShowDownloadProgressEventAccessor extends PropertyAccessorBase {
    public static final OnShowDownloadProgressEventAccessor INSTANCE = new OnShowDownloadProgressEventAccessor();

    public OnShowDownloadProgressEventAccessor() {
        super(PlayEventState.class, "onShowDownloadProgressEvent", "getOnShowDownloadProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver, so any other type throws ClassCastException.
        return ((PlayEventState) obj).onShowDownloadProgressEvent;
    }
}
