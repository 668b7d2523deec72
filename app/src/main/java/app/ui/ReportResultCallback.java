/*
 * Declares a one-method callback that receives a report event name.
 */
package app.ui;

public abstract interface ReportResultCallback
{
  public abstract void onResult(String eventName);
}
