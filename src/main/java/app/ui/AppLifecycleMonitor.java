/*
 * Tracks whether the app is in the foreground and how many activities are started, and turns those
 * changes into native calls on N and into broadcasts when a PowerMonitor is attached. The
 * constructor seeds both states from ActivityThread's activity records through reflection, so a
 * monitor created after activities already exist starts with a matching count. Each pause
 * schedules backgroundDelayRunnable on the main-thread handler for 30 seconds later, and each
 * resume cancels it, so only a pause with no resume after it flips the shared static inForeground
 * to false. powerMonitor must be set before any native call or broadcast happens.
 */
package app.ui;

import J.N;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.ttnet.org.chromium.base.PowerMonitor;
import com.ttnet.org.chromium.base.TTWeakHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class AppLifecycleMonitor
  implements Application.ActivityLifecycleCallbacks
{
  /**
   * Static and bound to the main looper, so the delayed background switch runs on the main thread
   * and the handler is shared by every monitor instance.
   */
  public static final TTWeakHandler handler = new TTWeakHandler(Looper.getMainLooper(), new MonitorHandlerCallback());
  /**
   * Static and shared with BackgroundDelayRunnable, which is the only shown code that sets it back
   * to false.
   */
  public static boolean inForeground = false;
  public final BackgroundDelayRunnable backgroundDelayRunnable = new BackgroundDelayRunnable(this);
  public PowerMonitor powerMonitor;
  /**
   * Raised by onActivityStarted and lowered by onActivityStopped; the moves from 0 to 1 and from 1
   * to 0 drive the native start and stop calls.
   */
  public int startedCount;
  
  public AppLifecycleMonitor()
  {
    // The app counts as foreground when the first non-paused activity record holds an activity
    try
    {
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
      Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
      activitiesField.setAccessible(true);
      Map activities = (Map)activitiesField.get(activityThread);
      if (activities != null)
      {
        Iterator iterator = activities.values().iterator();
        while (iterator.hasNext())
        {
          Object record = iterator.next();
          Class recordClass = record.getClass();
          Field pausedField = recordClass.getDeclaredField("paused");
          pausedField.setAccessible(true);
          // Only the first record that is not paused is checked, and the loop stops there whether
          // or not that record holds an activity.
          if (!pausedField.getBoolean(record))
          {
            Field activityField = recordClass.getDeclaredField("activity");
            activityField.setAccessible(true);
            if ((Activity)activityField.get(record) != null) {
              inForeground = true;
            }
            break;
          }
        }
      }
    }
    catch (Throwable localThrowable)
    {
      // Reflection failed: the foreground state stays unchanged
    }
    // Reset before the second reflective pass, so any early return below leaves the count at zero.
    this.startedCount = 0;
    ArrayList<Activity> activityList = new ArrayList<>();
    try
    {
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
      currentActivityThread.setAccessible(true);
      Object activityThread = currentActivityThread.invoke(null);
      Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
      activitiesField.setAccessible(true);
      Map activities = (Map)activitiesField.get(activityThread);
      if (activities == null) {
        return;
      }
      // Every record is counted, even one whose activity field is null, because the null is still
      // added to the list.
      for (Object entry : activities.entrySet())
      {
        Object record = ((Map.Entry)entry).getValue();
        Field activityField = record.getClass().getDeclaredField("activity");
        activityField.setAccessible(true);
        activityList.add((Activity)activityField.get(record));
      }
    }
    catch (Exception localException)
    {
      ViewUtils.logException(localException);
      return;
    }
    // For example, three records in mActivities give startedCount 3, so three later
    // onActivityStopped calls bring it to 0 and trigger N.MolcG1Wq.
    this.startedCount = activityList.size();
  }
  
  public final void onActivityCreated(Activity paramActivity, Bundle paramBundle) {}
  
  public final void onActivityDestroyed(Activity paramActivity) {}
  
  public final void onActivityPaused(Activity paramActivity)
  {
    if (inForeground) {
      // Each pause reposts the same runnable. A resume within 30 seconds removes it, so pausing
      // one activity at 0 ms and resuming the next at 800 ms keeps the app in the foreground.
      handler.postDelayed(this.backgroundDelayRunnable, 30000L);
    }
  }
  
  public final void onActivityResumed(Activity paramActivity)
  {
    // Only the background-to-foreground change broadcasts and calls native code; repeated resumes
    // while already in the foreground only cancel the pending switch.
    if (!inForeground)
    {
      inForeground = true;
      if (this.powerMonitor != null)
      {
        Context localContext = AppContextHolder15.context;
        if (ContextGuard.isAllowed(localContext))
        {
          Intent localIntent = new Intent();
          // This is the action that PowerStateReceiver.dispatchAction maps to N.MyS7kauI.
          localIntent.setAction(PowerMonitor.LJ);
          if (!TextUtils.isEmpty(PowerMonitor.LJIIIIZZ)) {
            localIntent.setPackage(PowerMonitor.LJIIIIZZ);
          }
          try
          {
            // A failed broadcast is only logged, so the native call below still runs.
            ApiCallHooks.sendBroadcast(localContext, localIntent, new EncodedText("dzBzEhYuUc/IG1gzQlyHbinQDwNaKWb7UzFo87pdzP/0NcitmU1jlw==", null));
          }
          catch (Exception localException)
          {
            ViewUtils.logException(localException);
          }
        }
        N.MyS7kauI();
      }
    }
    // Runs on every resume, not only on the change, so any pending background switch is cancelled.
    handler.removeCallbacks(this.backgroundDelayRunnable);
  }
  
  public final void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle) {}
  
  public final void onActivityStarted(Activity paramActivity)
  {
    // Checked before the increment, so native code hears only the first start after the count was
    // zero.
    if ((this.startedCount == 0) && (this.powerMonitor != null)) {
      N.MELAwTDU();
    }
    this.startedCount += 1;
  }
  
  public final void onActivityStopped(Activity paramActivity)
  {
    // Decremented first, so the native call fires when this stop takes the count from 1 to 0.
    this.startedCount -= 1;
    if ((this.startedCount == 0) && (this.powerMonitor != null)) {
      N.MolcG1Wq();
    }
  }
}
