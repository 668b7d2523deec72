package app.ui;

/**
 * The image pipeline's request gate: a list that scrolls fast pauses image requests, and resumes
 * them once it settles.
 */
public final class DraweeControllerFactory {
    private static final DraweeControllerFactory INSTANCE = new DraweeControllerFactory();

    private volatile boolean paused;

    public static DraweeControllerFactory getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void pauseRequests() {
        pause();
    }

    public void resumeRequests() {
        resume();
    }
}
