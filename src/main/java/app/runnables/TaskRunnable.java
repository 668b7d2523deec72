/*
 * One Runnable type for six small UI and threading tasks chosen by taskType. Each task reads
 * owner, argument and an int value, and runs inside a TraceLogger section whose throwables pass
 * through ExceptionFilter. The tasks refresh a list item when its RecyclerView has a parent, show
 * the soft keyboard, and widen a view's touch area through a TouchDelegate, in density-scaled or
 * raw pixels. Two further tasks run a Callable, either inline or with its result or exception sent
 * to a Handler as a Message. The constructors set value to 8, to 0, to a given int, or to 0 with a
 * null owner.
 */
package app.runnables;

import app.ui.ExceptionFilter;
import app.ui.Logger26;
import app.ui.ProfileNaviAdapter;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.tux.input.TuxTextView;

import java.util.concurrent.Callable;

public class TaskRunnable
  implements Runnable
{
  // Selects which task run() performs.
  public final int taskType;
  /**
   * A ProfileNaviAdapter, InputMethodManager, View or Handler (possibly null), depending on
   * taskType.
   */
  public Object owner;
  /**
   * The item payload, the View to focus, the child or parent View, or the Callable, depending on
   * taskType.
   */
  public Object argument;
  /**
   * The item position, showSoftInput flags, the expansion amount, or Message.what.
   */
  public int value;

  /**
   * value is fixed at 8. It is scaled by density for taskType 2 and used as raw pixels for
   * taskType 4.
   */
  public TaskRunnable(View paramView, TuxTextView paramTuxTextView, int paramInt)
  {
    this.taskType = paramInt;
    this.owner = paramView;
    this.argument = paramTuxTextView;
    this.value = 8;
  }

  /**
   * value 0 becomes the flags argument of showSoftInput.
   */
  public TaskRunnable(InputMethodManager paramInputMethodManager, View paramView, int paramInt)
  {
    this.taskType = paramInt;
    this.owner = paramInputMethodManager;
    this.argument = paramView;
    this.value = 0;
  }

  public TaskRunnable(Object paramObject1, Object paramObject2, int paramInt1, int paramInt2)
  {
    this.taskType = paramInt2;
    this.owner = paramObject1;
    this.argument = paramObject2;
    this.value = paramInt1;
  }

  /**
   * A null owner makes the async tasks run the Callable inline and send no message.
   */
  public TaskRunnable(Callable<?> paramCallable, int paramInt)
  {
    this.taskType = paramInt;
    this.owner = null;
    this.argument = paramCallable;
    this.value = 0;
  }

  public static final void notifyItemChangedSafely(TaskRunnable paramTaskRunnable)
  {
    TraceLogger.begin("NaviAvatarListAdapter@92ce.notifyItemChangedSafely$1");
    try
    {
      // notifyItemChanged runs only when the RecyclerView has a parent, with value as the position
      // and argument as the payload.
      View localView = ((ProfileNaviAdapter)paramTaskRunnable.owner).recyclerView;
      if ((localView == null ? null : localView).getParent() != null)
        ((ProfileNaviAdapter)paramTaskRunnable.owner).notifyItemChanged(paramTaskRunnable.value, paramTaskRunnable.argument);
      TraceLogger.end("NaviAvatarListAdapter@92ce.notifyItemChangedSafely$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("NaviAvatarListAdapter@92ce.notifyItemChangedSafely$1");
    }
  }

  public static final void showIme(TaskRunnable paramTaskRunnable)
  {
    TraceLogger.begin("IMEUtils@1b90.showIme$1");
    try
    {
      ((InputMethodManager)paramTaskRunnable.owner).showSoftInput((View)paramTaskRunnable.argument, paramTaskRunnable.value);
      TraceLogger.end("IMEUtils@1b90.showIme$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("IMEUtils@1b90.showIme$1");
    }
  }

  public static final void runExpandTouchAreaByDensity(TaskRunnable paramTaskRunnable)
  {
    TraceLogger.begin("TouchDelegateUtilsKt@a246.expandTouchArea$1");
    try
    {
      paramTaskRunnable.expandTouchAreaByDensity();
      TraceLogger.end("TouchDelegateUtilsKt@a246.expandTouchArea$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("TouchDelegateUtilsKt@a246.expandTouchArea$1");
    }
  }

  public static final void runTaskManagerAsync(TaskRunnable paramTaskRunnable)
  {
    TraceLogger.begin("TaskManager@325f.async$1");
    try
    {
      Handler localHandler = (Handler)paramTaskRunnable.owner;
      // Without a Handler the Callable's result is discarded and any Exception is only logged.
      if (localHandler == null)
      {
        try
        {
          ((Callable)paramTaskRunnable.argument).call();
        }
        catch (Exception localException)
        {
          ViewUtils5.logError(localException);
        }
      }
      else
      {
        // value becomes Message.what, so the Handler can tell these results apart.
        Message localMessage = localHandler.obtainMessage(paramTaskRunnable.value);
        try
        {
          localMessage.obj = ((Callable)paramTaskRunnable.argument).call();
        }
        catch (Exception localException)
        {
          // The exception itself becomes obj, so the receiver has to check whether obj is a result
          // or an Exception.
          localMessage.obj = localException;
        }
        ViewUtils5.sendMessage((Handler)paramTaskRunnable.owner, localMessage);
      }
      TraceLogger.end("TaskManager@325f.async$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("TaskManager@325f.async$1");
    }
  }

  public static final void runExpandTouchAreaByPixels(TaskRunnable paramTaskRunnable)
  {
    TraceLogger.begin("TouchDelegateUtils@2a9f.expandTouchArea$1");
    try
    {
      paramTaskRunnable.expandTouchAreaByPixels();
      TraceLogger.end("TouchDelegateUtils@2a9f.expandTouchArea$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("TouchDelegateUtils@2a9f.expandTouchArea$1");
    }
  }

  public static final void runLiveTaskManagerAsync(TaskRunnable paramTaskRunnable)
  {
    TraceLogger.begin("LiveTaskManager@ea10.async$1");
    try
    {
      Handler localHandler = (Handler)paramTaskRunnable.owner;
      if (localHandler == null)
      {
        try
        {
          ((Callable)paramTaskRunnable.argument).call();
        }
        catch (Exception localException)
        {
          // Unlike runTaskManagerAsync, a failure here is logged as a warning carrying only the
          // exception's message text.
          Logger26.warn("LiveTaskManager", localException.getMessage());
        }
      }
      else
      {
        Message localMessage = localHandler.obtainMessage(paramTaskRunnable.value);
        try
        {
          localMessage.obj = ((Callable)paramTaskRunnable.argument).call();
        }
        catch (Exception localException)
        {
          localMessage.obj = localException;
        }
        ViewUtils5.sendMessage((Handler)paramTaskRunnable.owner, localMessage);
      }
      TraceLogger.end("LiveTaskManager@ea10.async$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("LiveTaskManager@ea10.async$1");
    }
  }

  public final void expandTouchAreaByDensity()
  {
    // No delegate is set while the parent view is not attached to a parent of its own.
    if (((View)this.owner).getParent() == null)
      return;
    Rect localRect = new Rect();
    ((View)this.argument).getHitRect(localRect);
    // The amount is scaled by density and negated, because Rect.inset shrinks the rect for
    // positive values. For example, value 8 at density 2.75 gives 22, so inset(-22, -22) grows
    // each side by 22 px.
    int i = -(int)(this.value * ((View)this.argument).getResources().getDisplayMetrics().density);
    localRect.inset(i, i);
    ((View)this.owner).setTouchDelegate(new TouchDelegate(localRect, (View)this.argument));
  }

  public final void expandTouchAreaByPixels()
  {
    // Here owner is the child whose hit rect grows and argument is the parent that holds the
    // delegate, the reverse of expandTouchAreaByDensity. No attachment check is made.
    Rect localRect = new Rect();
    ((View)this.owner).getHitRect(localRect);
    // Raw pixels with no density scaling: value 10 turns a hit rect of 0,0,40,40 into
    // -10,-10,50,50. Setting the delegate replaces any earlier one on the parent.
    int i = this.value;
    localRect.left -= i;
    localRect.top -= i;
    localRect.right += i;
    localRect.bottom = (localRect.bottom + i);
    ((View)this.argument).setTouchDelegate(new TouchDelegate(localRect, (View)this.owner));
  }

  @Override
  public final void run()
  {
    // Types 0 to 4 return after their task. Type 5 leaves the switch and reaches
    // runLiveTaskManagerAsync. Any other type does nothing.
    switch (this.taskType)
    {
    default:
      return;
    case 0:
      notifyItemChangedSafely(this);
      return;
    case 1:
      showIme(this);
      return;
    case 2:
      runExpandTouchAreaByDensity(this);
      return;
    case 3:
      runTaskManagerAsync(this);
      return;
    case 4:
      runExpandTouchAreaByPixels(this);
      return;
    case 5:
    }
    runLiveTaskManagerAsync(this);
  }

  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(this.taskType);
    localStringBuilder.append('_');
    localStringBuilder.append(super.toString());
    return localStringBuilder.toString();
  }
}
