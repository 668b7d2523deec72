package app.ui;

/**
 * Page container whose content can be protected from screen capture.
 */
public interface PageContainer {
    boolean isScreenProtected();

    /**
     * disableCapture passes true and enableCapture passes false for the most recent container.
     */
    void setScreenProtected(boolean screenProtected);
}
