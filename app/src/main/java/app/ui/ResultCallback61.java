package app.ui;

/** Receives the result of a load, such as an animation composition. */
public interface ResultCallback61<T> {
    void onResult(T result);
}
