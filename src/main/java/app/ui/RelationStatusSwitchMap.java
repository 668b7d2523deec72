/*
 * Fills one int table in a static initializer, indexed by RelationStatus ordinal. MATCHED_FRIENDS,
 * FOLLOWING, FOLLOWED, NONE, REQUESTED and FRIENDS get the values 1 to 6 in that order. Any
 * ordinal not assigned here stays 0.
 */
package app.ui;

// Maps RelationStatus constants to the case indices used by switch statements over them.
public final class RelationStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$RelationStatus;

    static {
        // Sized by the enum's run-time constant count so that every ordinal has a slot, including
        // constants not listed below.
        int[] iArr = new int[RelationStatus.values().length];
        // Each assignment is guarded separately. A constant that is absent at run time throws
        // NoSuchFieldError, which leaves only its own slot at 0 and lets the rest still be filled.
        try {
            iArr[RelationStatus.MATCHED_FRIENDS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RelationStatus.FOLLOWING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RelationStatus.FOLLOWED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RelationStatus.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[RelationStatus.REQUESTED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[RelationStatus.FRIENDS.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$ui$RelationStatus = iArr;
    }
}
