/*
 * Interface for guidance checkers that go through prepare, isReady and onRelease steps.
 */
package app.ui;

public interface GuidanceChecker {
  void prepare();

  boolean isReady();

  void onRelease();
}
