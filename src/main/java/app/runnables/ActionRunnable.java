/*
 * Packs an owner, an argument and two ints into one Runnable whose run() picks a task by
 * requestId. Id 0 draws a drawable's icon into an alpha-only bitmap, blurs it with RenderScript,
 * stores the result on the drawable, sets its shadowState to 2 and may post its callback. Id 1
 * hands the two ints and a map to a JSProxy taken from a ProxyHolder. Each task runs between
 * TraceLogger.begin and TraceLogger.end calls with the same label.
 */
package app.runnables;

import app.ui.ExceptionFilter;
import app.ui.ProxyHolder;
import app.ui.StatefulShapeDrawable;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.core.JSProxy;

public class ActionRunnable
  implements Runnable
{
  // Selects which task run() performs.
  public final int requestId;
  /**
   * A StatefulShapeDrawable for id 0; for id 1, the JavaOnlyMap passed to the proxy.
   */
  public Object owner;
  /**
   * A Context for id 0, where null skips drawing and blurring; a ProxyHolder for id 1.
   */
  public Object argument;
  /**
   * Bitmap width for id 0 and the first proxy int for id 1.
   */
  public int int1;
  /**
   * Bitmap height for id 0 and the second proxy int for id 1.
   */
  public int int2;

  /**
   * The last int is the task selector; the other arguments fill owner, argument, int1 and int2 in
   * that order.
   */
  public ActionRunnable(Object paramObject1, Object paramObject2, int paramInt1, int paramInt2, int paramInt3)
  {
    this.requestId = paramInt3;
    this.owner = paramObject1;
    this.argument = paramObject2;
    this.int1 = paramInt1;
    this.int2 = paramInt2;
  }

  public static final void createShadowBitmap(ActionRunnable paramActionRunnable)
  {
    StatefulShapeDrawable localShapeDrawable = (StatefulShapeDrawable)paramActionRunnable.owner;
    Context localContext = (Context)paramActionRunnable.argument;
    int k = paramActionRunnable.int1;
    int m = paramActionRunnable.int2;
    TraceLogger.begin("LiveIconDrawable@ed24.asyncCreateShadowBitmap$1L");
    RenderScript localRenderScript = null;
    Bitmap localBitmap = null;
    if (localContext != null)
    {
      // ALPHA_8 keeps only per-pixel coverage. A width or height of zero or less makes
      // createBitmap throw.
      localBitmap = Bitmap.createBitmap(k, m, Bitmap.Config.ALPHA_8);
      Canvas localCanvas = new Canvas(localBitmap);
      Drawable localIconDrawable = localShapeDrawable.iconDrawable;
      if (localIconDrawable != null)
        localIconDrawable.draw(localCanvas);
      // The blur reads from this copy and writes into localBitmap, so its input and output are
      // separate buffers.
      Bitmap localInputBitmap = localBitmap.copy(Bitmap.Config.ALPHA_8, true);
      float f = localShapeDrawable.shadowRadius;
      try
      {
        localRenderScript = RenderScript.create(localContext);
        // Element.U8 matches the one-byte pixels of ALPHA_8.
        ScriptIntrinsicBlur localBlur = ScriptIntrinsicBlur.create(localRenderScript, Element.U8(localRenderScript));
        Allocation localInput = Allocation.createFromBitmap(localRenderScript, localInputBitmap);
        Allocation localOutput = Allocation.createFromBitmap(localRenderScript, localBitmap);
        // The blur radius must lie in (0, 25].
        if (f <= 0.0F)
          f = 0.001F;
        else if (f > 25.0F)
          f = 25.0F;
        // For example, a shadowRadius of 40 reaches this call as 25, and 0 reaches it as 0.001.
        localBlur.setRadius(f);
        localBlur.setInput(localInput);
        localBlur.forEach(localOutput);
        // The blurred pixels sit in the output allocation until they are copied back into the
        // bitmap that is stored below.
        localOutput.copyTo(localBitmap);
      }
      finally
      {
        // The context is destroyed even when blur setup throws. The exception still propagates, so
        // the drawable is then left unchanged.
        if (localRenderScript != null)
          localRenderScript.destroy();
      }
    }
    // With a null context the bitmap stays null but the state still becomes 2, so state 2 does not
    // guarantee a bitmap.
    localShapeDrawable.shadowBitmap = localBitmap;
    localShapeDrawable.shadowState = 2;
    if (localShapeDrawable.pendingCallback)
      ViewUtils5.postCallback(localShapeDrawable.callbackHost, localShapeDrawable.callbackTask);
    TraceLogger.end("LiveIconDrawable@ed24.asyncCreateShadowBitmap$1L");
  }

  public static final void callIntersectionObserver(ActionRunnable paramActionRunnable)
  {
    TraceLogger.begin("LynxIntersectionObserverManager@1299.callIntersectionObserver$1");
    try
    {
      // When the holder's reference yields null, the proxy call is skipped without error.
      JSProxy localJSProxy = ((ProxyHolder)paramActionRunnable.argument).jsProxyRef.get();
      if (localJSProxy != null)
        localJSProxy.LIZJ(paramActionRunnable.int1, paramActionRunnable.int2, (JavaOnlyMap)paramActionRunnable.owner);
      TraceLogger.end("LynxIntersectionObserverManager@1299.callIntersectionObserver$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      // A throwable that ExceptionFilter.isExpected rejects is rethrown with the trace section
      // still open. An accepted one is dropped after the section is closed.
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("LynxIntersectionObserverManager@1299.callIntersectionObserver$1");
    }
  }

  @Override
  public final void run()
  {
    // Id 0 returns after the shadow task. Id 1 leaves the switch and reaches the call below. Any
    // other id does nothing.
    switch (this.requestId)
    {
    default:
      return;
    case 0:
      createShadowBitmap(this);
      return;
    case 1:
    }
    callIntersectionObserver(this);
  }

  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // The result looks like "1_" followed by Object's default class-and-hash text.
    localStringBuilder.append(this.requestId);
    localStringBuilder.append('_');
    localStringBuilder.append(super.toString());
    return localStringBuilder.toString();
  }
}
