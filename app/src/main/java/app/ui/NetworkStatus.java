/*
 * Abstraction that answers whether a network connection is currently available.
 */
package app.ui;

public interface NetworkStatus {
    boolean isNetworkAvailable();
}
