/*
 * Declares control operations and read-only attributes of a publish task for its callers.
 */
package app.ui;

public interface PublishTaskControl {

  void prepare();

  void retry();

  void resume();

  String getPublishId();

  void cancel();

  String getEnterFrom();

  void end();

  String getShootWay();

  String getEnterMethod();

  boolean isCanceled();
}
