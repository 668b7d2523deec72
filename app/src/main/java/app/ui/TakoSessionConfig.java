package app.ui;

/**
 * Interface for Tako session configuration parameters.
 */
public interface TakoSessionConfig {

    String getSessionId();

    int getRetryCount();

    /**
     * Boxed return types let the sync switch and timestamp be null, unlike the primitive getters.
     */
    Boolean getSyncSwitch();

    void setSyncSwitch(Boolean syncSwitch);

    Long getSyncTimestamp();

    boolean isCacheValid();

    int getMaxLength();
}
