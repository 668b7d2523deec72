package app.ui;

/**
 * Single-method callback that receives an OnRequestData argument.
 */
public interface ResultCallback54 {
    /**
     * Single callback method; implementations decide what to do with the data.
     */
    void onResult(OnRequestData requestData);
}
