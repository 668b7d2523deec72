/*
 * StartStopListener4 whose start and stop callbacks both do nothing.
 */
package app.ui;

public final class NoOpSheetCallback
  implements StartStopListener4
{
  public NoOpSheetCallback() {}
  
  @Override
  public final void onStart() {}
  
  @Override
  public final void onStop() {}
}
