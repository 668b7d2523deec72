/*
 * Contract for a modifier that can test and attach a PointerInputHandler2.
 */
package app.ui;

public interface PointerInputModifier {

  boolean matchesHandler(PointerInputHandler2 handler);

  void attachHandler(PointerInputHandler2 handler);
}
