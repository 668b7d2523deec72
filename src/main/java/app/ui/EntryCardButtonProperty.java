/*
 * Kotlin-style property reference reading the button field of ListSnapshotState, shared as one
 * static INSTANCE for callers that observe it.
 */
package app.ui;

public final class EntryCardButtonProperty extends PropertyReference {

    public static final EntryCardButtonProperty INSTANCE = new EntryCardButtonProperty();

    public EntryCardButtonProperty() {
        super(ListSnapshotState.class, "button", "getButton()Lcom/ss/android/ugc/aweme/search/arch/v2/component/entrycard/model/Button;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListSnapshotState) receiver).button;
    }
}
