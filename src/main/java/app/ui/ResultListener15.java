package app.ui;

public interface ResultListener15 {
    /**
     * Single method, so it can be supplied as a lambda.
     */
    void onResult(NetState state);
}
