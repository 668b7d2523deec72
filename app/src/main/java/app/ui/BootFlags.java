/*
 * Single-bit masks; BIT_4 and BIT_8 are tested against the boot cache flag word.
 */
package app.ui;

public final class BootFlags {
    public static final int BIT_1 = 1;
    public static final int BIT_16 = 16;
    public static final int BIT_4 = 4;
    public static final int BIT_8 = 8;
    public static final BootFlags INSTANCE = new BootFlags();
}
