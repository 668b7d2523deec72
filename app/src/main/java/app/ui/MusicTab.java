package app.ui;

/**
 * The tabs of the music picker.
 */
public enum MusicTab {
    TAB_HOT, TAB_RECENT, TAB_COLLECT, TAB_AI
}
