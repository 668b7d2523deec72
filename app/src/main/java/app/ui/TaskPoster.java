package app.ui;

/**
 * Single-method interface that takes a Runnable; when and on which thread it runs is left to
 * implementations.
 */
public interface TaskPoster {
    void execute(Runnable runnable);
}
