/*
 * Receives one boolean that switches a loading state on or off.
 */
package app.ui;

public interface LoadingListener {
    void setLoading(boolean loading);
}
