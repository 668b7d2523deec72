/*
 * Contract for attaching separate error and success listeners to one source.
 */
package app.ui;

public interface SeaContentListenerRegistry {
    void addErrorListener(ActionError listener);

    void addListener(ActionSuccess listener);
}
