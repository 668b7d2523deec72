/*
 * Property accessor over ArchiveEntranceState that reads its item field; the super call registers
 * the owner class, the name "item", a getter signature string and flag 0.
 */
package app.ui;

public final class ArchiveEntranceItemProperty extends PropertyAccessor {
    public static final ArchiveEntranceItemProperty INSTANCE = new ArchiveEntranceItemProperty();

    public ArchiveEntranceItemProperty() {
        super(ArchiveEntranceState.class, "item", "getItem()Lcom/ss/android/ugc/aweme/inbox/widget/multi/ArchiveEntrancePod;", 0);
    }

    @Override
    public final Object get(Object target) {
        // Casts without a check, so a target that is not an ArchiveEntranceState throws
        // ClassCastException.
        return ((ArchiveEntranceState) target).item;
    }
}
