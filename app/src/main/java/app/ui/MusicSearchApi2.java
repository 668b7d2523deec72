package app.ui;

/**
 * Each lookup returns a FlowSource3, keyed by id, by name, or by both.
 */
public interface MusicSearchApi2 {
    FlowSource3 fetchById(String str);

    FlowSource3 fetchByIdAndName(String str, String str2);

    FlowSource3 fetchByName(String str);
}
