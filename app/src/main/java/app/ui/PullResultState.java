/*
 * Contract for the state of one pull: setters and getters for region, token, scene, error code and
 * counts, and mark methods for points such as start, retry, skip, abort and finish.
 * ReceiveBufferHost.reportPullResult accepts an instance.
 */
package app.ui;

public interface PullResultState {

    String getRegion();

    void setRegion(String value);

    void markStarted();

    void markFinished();

    void setErrorCode(int value);

    int getErrorCode();

    void setLogId(String value);

    String getLogId();

    int getRetryCount();

    void setRetryCount(int value);

    void markRetry();

    long getElapsedMillis();

    void markSkipped();

    void setPullToken(String value);

    int getPullCount();

    void setPullCount(int value);

    int getPageCount();

    void markPageDone();

    int getMsgCount();

    void setPullScene(int value);

    boolean isSuccess();

    void updateFlags(boolean value, boolean value2);

    void markAborted();

    void markCompleted();
}
