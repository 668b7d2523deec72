/*
 * Passes a message to SlardarProducer.sr under the fixed tag "FollowerRefactor".
 */
package app.ui;

public final class FollowerLogger
{
  public static final void logFollowerEvent(String paramString)
  {
    int i = FamiliarDetector.reportSkipCount;
    SlardarProducer.sr("FollowerRefactor", paramString);
  }
}
