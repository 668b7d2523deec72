/*
 * Second singleton accessor for PlayEventState.onShowDownloadProgressEvent, set up with the same
 * owner class, name and getter signature as the first.
 */
package app.ui;

public final class OnShowDownloadProgressEventAccessorAlt extends PropertyAccessorBase {
    public static final OnShowDownloadProgressEventAccessorAlt INSTANCE = new OnShowDownloadProgressEventAccessorAlt();

    public OnShowDownloadProgressEventAccessorAlt() {
        super(PlayEventState.class, "onShowDownloadProgressEvent", "getOnShowDownloadProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast receiver without going through the getter.
        return ((PlayEventState) obj).onShowDownloadProgressEvent;
    }
}
