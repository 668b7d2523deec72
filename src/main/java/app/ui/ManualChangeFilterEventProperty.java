/*
 * A property reference that reads manualChangeFilterEvent, typed as an AssemEvent by its signature
 * string, from an InboxFilterBarState. get casts the receiver, so other types throw
 * ClassCastException.
 */
package app.ui;

public final class ManualChangeFilterEventProperty extends PropertyReference {
    public static final ManualChangeFilterEventProperty instance = new ManualChangeFilterEventProperty();

    public ManualChangeFilterEventProperty() {
        super(InboxFilterBarState.class, "manualChangeFilterEvent", "getManualChangeFilterEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxFilterBarState) receiver).manualChangeFilterEvent;
    }
}
