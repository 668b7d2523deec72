/*
 * Process-wide mutable static fields for the music panel: open, pending and locked flags, plus
 * index, count, position, key, flags and offset, readable and writable by any caller.
 */
package app.ui;

import kotlin.Pair;

public final class MusicFollowupState {

    public static boolean isMusicPanelOpen = false;
    public static int musicPanelIndex;
    public static int musicPanelCount;
    public static int musicPanelPosition;
    public static boolean isMusicPanelPending;
    public static String musicPanelKey = "";
    public static int musicPanelFlags;
    public static int musicPanelOffset;
    public static boolean isMusicPanelLocked;

    static {
        new Pair<>("", Boolean.FALSE);
    }
}
