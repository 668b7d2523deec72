package app.ui;

/** A video player that one page prepares, starts and releases. */
public interface PlayerManager {
    void prepare();

    void start();

    void release();
}
