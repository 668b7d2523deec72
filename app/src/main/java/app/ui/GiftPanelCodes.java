/*
 * Maps a panel source to an integer code: EXCLUSIVE gives 15, BACKPACK 16, INTERACTIVE 17, and
 * DEFAULT or GIFT 1.
 */
package app.ui;

public final class GiftPanelCodes {

    public static final int codeOf(GiftPanelSource2 source) {
        switch (source) {
            case BACKPACK: return 16;
            case INTERACTIVE: return 17;
            case EXCLUSIVE: return 15;
            default: return 1;
        }
    }
}
