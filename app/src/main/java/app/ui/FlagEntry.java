/*
 * Mutable holder of five nullable Boolean flags, where null means unset so readers use their own
 * fallback.
 */
package app.ui;

public final class FlagEntry {
    public Boolean primaryFlag;
    public Boolean secondaryFlag;
    public Boolean tertiaryFlag;
    public Boolean quaternaryFlag;
    public Boolean quinaryFlag;

    // Bits of mask mark arguments that fall back to null.
    public FlagEntry(Boolean primaryFlag, Boolean secondaryFlag, Boolean tertiaryFlag, Boolean quaternaryFlag, int mask) {
        // Example: mask 5 (binary 0101) nulls the primary and tertiary arguments and keeps the
        // secondary and quaternary ones.
        Boolean v1 = (mask & 1) != 0 ? null : primaryFlag;
        Boolean v2 = (mask & 2) != 0 ? null : secondaryFlag;
        Boolean v3 = (mask & 4) != 0 ? null : tertiaryFlag;
        Boolean v4 = (mask & 8) != 0 ? null : quaternaryFlag;
        this.primaryFlag = v1;
        this.secondaryFlag = v2;
        this.tertiaryFlag = v3;
        this.quaternaryFlag = v4;
        // No parameter feeds quinaryFlag, so it starts null and changes only by direct field
        // assignment.
        this.quinaryFlag = null;
    }

    public FlagEntry() {
        // Mask 0x1F covers every bit tested above, so all five flags start null.
        this(null, null, null, null, 0x1F);
    }
}
