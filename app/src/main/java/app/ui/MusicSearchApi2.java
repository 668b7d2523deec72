/*
 * Looks up FlowSource3 results by id, by id and name together, or by name alone.
 */
package app.ui;

public interface MusicSearchApi2 {
    FlowSource3 fetchById(String id);

    FlowSource3 fetchByIdAndName(String id, String name);

    FlowSource3 fetchByName(String name);
}
