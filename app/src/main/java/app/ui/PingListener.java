/*
 * Empty marker interface; GoLiveState implements it and registers itself through
 * PingController.setListener.
 */
package app.ui;

public interface PingListener {
}
