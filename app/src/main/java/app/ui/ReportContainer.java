/*
 * Declares the contract for a report container: it is bound to an activity, a context and a
 * lifecycle, and it shows a named report with a data map.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

@Annotation2
public abstract interface ReportContainer
{
  public abstract void attachActivity(Activity activity);
  
  public abstract void attachContext(Context context);
  
  public abstract void observeLifecycle(Lifecycle lifecycle);
  
  public abstract void showReport(String eventName, Map<String, ? extends Object> data, View view, Activity activity);
}
