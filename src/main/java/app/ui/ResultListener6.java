package app.ui;

// Callback receiving a component event
public interface ResultListener6 {
    /**
     * One abstract method, so a lambda can implement this listener.
     */
    void onResult(ComponentEvent2 event);
}
