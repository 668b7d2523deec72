package app.ui;

/**
 * Reports completion as either onSuccess or onFailed, with no payload.
 */
public interface ResultCallback {
    public void onFailed();

    public void onSuccess();
}
