/*
 * Describes one conflict rule check: whether it matched, its type, an optional type name and the
 * check stage.
 */
package app.ui;

public class ConflictCheck {
    public final CheckStage checkStage;
    public final boolean matched;
    public final int type;
    public final String typeName;

    public ConflictCheck(boolean matched, int type, String typeName, CheckStage checkStage) {
        this.matched = matched;
        this.type = type;
        this.typeName = typeName;
        this.checkStage = checkStage;
    }

    /**
     * An explicit typeName wins; otherwise types 1 to 4 map to fixed names and any other type
     * gives null.
     */
    public final String getTypeName() {
        String str = this.typeName;
        if (str != null) {
            return str;
        }
        int i = this.type;
        if (i == 1) {
            return "component";
        }
        if (i == 2) {
            return "early_duration";
        }
        if (i == 3) {
            return "continuous_room";
        }
        if (i == 4) {
            return "time_gap";
        }
        return null;
    }

    // Bits 2 and 4 of defaults mark an omitted type and type name.
    public ConflictCheck(int type, String typeName, int defaults) {
        // For example, defaults 6 clears both, giving type 0 and a null name, so getTypeName
        // returns null; this form always sets matched false and checkStage null.
        this(false, (defaults & 2) != 0 ? 0 : type, (defaults & 4) != 0 ? null : typeName, null);
    }
}
