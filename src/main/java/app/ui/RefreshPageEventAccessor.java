/*
 * Shared property reference that returns the refreshPageEvent field of an AssemEventHolder; the
 * signature string names its getter and return type, and get casts the receiver.
 */
package app.ui;

public final class RefreshPageEventAccessor extends _18oh {
    public static final RefreshPageEventAccessor INSTANCE = new RefreshPageEventAccessor();

    public RefreshPageEventAccessor() {
        super(AssemEventHolder.class, "refreshPageEvent", "getRefreshPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AssemEventHolder) receiver).refreshPageEvent;
    }
}
