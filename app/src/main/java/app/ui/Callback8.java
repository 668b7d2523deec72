/*
 * Callback with one method that takes no arguments and returns nothing; instances are kept in
 * CallbackRegistry4.callbacks.
 */
package app.ui;

/**
 * 监听器接口
 */
public interface Callback8 {
  void onDispatch();
}
