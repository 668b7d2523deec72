/*
 * Listener told either that a Spark load succeeded or that it failed with an error code.
 */
package app.ui;

public abstract interface SparkLoadListener4 {

    void onSuccess();

    void onFailed(int error);
}
