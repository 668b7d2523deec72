package app.ui;

/** Callback receiving a string result. */
public interface ResultCallback20 {
    /**
     * This interface only reports success and has no failure callback.
     */
    void onSuccess(String result);
}
