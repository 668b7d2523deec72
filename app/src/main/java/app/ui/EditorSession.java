package app.ui;

/**
 * The editor's session of one edit, which the edit pages, players and callbacks hand on.
 */
public interface EditorSession {
}
