/*
 * Holds one shared NoOpSheetCallback so callers can pass the same instance.
 */
package app.ui;

public final class NoOpCallbackHolder
{
  public static final NoOpSheetCallback NO_OP = new NoOpSheetCallback();
}
