/*
 * Carries a URI, two holders and a flag into a Runnable whose run() dispatches on requestId. Ids 0
 * to 5 all call EcSchemeHandler.handleUri with the same unpacked fields; they differ only in the
 * trace label opened and closed around the call. Id 6 reads the same fields as OrderParams and an
 * OrderCallback2 for RequestService.queryOrder. Each task runs inside a TraceLogger section.
 * Throwables that ExceptionFilter.isExpected accepts are swallowed and all others are rethrown.
 */
package app.runnables;

import app.ui.EcSchemeHandler;
import app.ui.ExceptionFilter;
import app.ui.ObjectHolder;
import app.ui.OrderCallback2;
import app.ui.OrderParams;
import app.ui.RequestService;
import app.ui.TraceLogger;
import app.ui.ValueHolder;

import android.net.Uri;

public class SchemeRunnable
  implements Runnable
{
  // Selects which task run() performs.
  public final int requestId;
  /**
   * A Uri for ids 0 to 5, or an OrderParams for id 6.
   */
  public Object uri;
  /**
   * A ValueHolder whose element is passed to handleUri for ids 0 to 5, or an OrderCallback2 for id
   * 6.
   */
  public Object elementRef;
  /**
   * An ObjectHolder whose element must be a String for ids 0 to 5. Id 6 ignores it.
   */
  public Object stringRef;
  /**
   * Becomes the last argument of handleUri, or the boolean given to queryOrder.
   */
  public boolean isFromJsb;

  /**
   * Arguments fill uri, elementRef, stringRef and isFromJsb in order, and the final int selects
   * the task.
   */
  public SchemeRunnable(Object paramObject1, Object paramObject2, Object paramObject3, boolean paramBoolean, int paramInt)
  {
    this.requestId = paramInt;
    this.uri = paramObject1;
    this.elementRef = paramObject2;
    this.stringRef = paramObject3;
    this.isFromJsb = paramBoolean;
  }

  public static final void handleUriImmediate1(SchemeRunnable paramSchemeRunnable)
  {
    TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$1");
    try
    {
      // The holders are read when the task runs, not when the runnable is built, so any element
      // set on them later is used here. A field of the wrong type throws ClassCastException, which
      // then passes through the filter below.
      EcSchemeHandler.handleUri((Uri)paramSchemeRunnable.uri, ((ValueHolder)paramSchemeRunnable.elementRef).element, (String)((ObjectHolder)paramSchemeRunnable.stringRef).element, paramSchemeRunnable.isFromJsb);
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      // A rethrown throwable leaves the trace section open. An accepted one closes it and the task
      // ends normally.
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$1");
    }
  }

  public static final void handleUriImmediate2(SchemeRunnable paramSchemeRunnable)
  {
    // Same call as handleUriImmediate1; only the trace label opened here and closed below differs.
    TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$2");
    try
    {
      EcSchemeHandler.handleUri((Uri)paramSchemeRunnable.uri, ((ValueHolder)paramSchemeRunnable.elementRef).element, (String)((ObjectHolder)paramSchemeRunnable.stringRef).element, paramSchemeRunnable.isFromJsb);
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$2");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$2");
    }
  }

  public static final void handleUriImmediate3(SchemeRunnable paramSchemeRunnable)
  {
    // Same call as handleUriImmediate1 under its own trace label.
    TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$3");
    try
    {
      EcSchemeHandler.handleUri((Uri)paramSchemeRunnable.uri, ((ValueHolder)paramSchemeRunnable.elementRef).element, (String)((ObjectHolder)paramSchemeRunnable.stringRef).element, paramSchemeRunnable.isFromJsb);
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$3");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$3");
    }
  }

  public static final void handleUriImmediate4(SchemeRunnable paramSchemeRunnable)
  {
    // Same call as handleUriImmediate1 under its own trace label.
    TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$4");
    try
    {
      EcSchemeHandler.handleUri((Uri)paramSchemeRunnable.uri, ((ValueHolder)paramSchemeRunnable.elementRef).element, (String)((ObjectHolder)paramSchemeRunnable.stringRef).element, paramSchemeRunnable.isFromJsb);
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$4");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$4");
    }
  }

  public static final void handleUriImmediate6(SchemeRunnable paramSchemeRunnable)
  {
    // Reached from id 4. Method suffixes and ids do not line up: id 4 runs this method and id 5
    // runs handleUriImmediate8.
    TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$6");
    try
    {
      EcSchemeHandler.handleUri((Uri)paramSchemeRunnable.uri, ((ValueHolder)paramSchemeRunnable.elementRef).element, (String)((ObjectHolder)paramSchemeRunnable.stringRef).element, paramSchemeRunnable.isFromJsb);
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$6");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$6");
    }
  }

  public static final void handleUriImmediate8(SchemeRunnable paramSchemeRunnable)
  {
    // Reached from id 5; the call is the same as in the other handleUri tasks.
    TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$8");
    try
    {
      EcSchemeHandler.handleUri((Uri)paramSchemeRunnable.uri, ((ValueHolder)paramSchemeRunnable.elementRef).element, (String)((ObjectHolder)paramSchemeRunnable.stringRef).element, paramSchemeRunnable.isFromJsb);
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$8");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri$$inlined$runOnWorkerThreadImmediate$8");
    }
  }

  public static final void queryOrderRequest(SchemeRunnable paramSchemeRunnable)
  {
    TraceLogger.begin("RequestService@938a.queryOrderRequest$1");
    try
    {
      // Here the uri field holds an OrderParams and elementRef holds an OrderCallback2; stringRef
      // is not read.
      OrderParams localOrderParams = (OrderParams)paramSchemeRunnable.uri;
      boolean bool = paramSchemeRunnable.isFromJsb;
      OrderCallback2 localOrderCallback = (OrderCallback2)paramSchemeRunnable.elementRef;
      // isFromJsb is passed on unchanged as queryOrder's boolean argument.
      RequestService.queryOrder(localOrderParams, bool, localOrderCallback);
      TraceLogger.end("RequestService@938a.queryOrderRequest$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("RequestService@938a.queryOrderRequest$1");
    }
  }

  @Override
  public final void run()
  {
    // Ids 0 to 5 each return after their call. Id 6 leaves the switch and reaches
    // queryOrderRequest. Any other id does nothing.
    switch (this.requestId)
    {
    default:
      return;
    case 0:
      handleUriImmediate1(this);
      return;
    case 1:
      handleUriImmediate2(this);
      return;
    case 2:
      handleUriImmediate3(this);
      return;
    case 3:
      handleUriImmediate4(this);
      return;
    case 4:
      handleUriImmediate6(this);
      return;
    case 5:
      handleUriImmediate8(this);
      return;
    case 6:
    }
    queryOrderRequest(this);
  }

  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // The result is the id, an underscore, then Object's default text, for example "6_" plus class
    // and hash.
    localStringBuilder.append(this.requestId);
    localStringBuilder.append('_');
    localStringBuilder.append(super.toString());
    return localStringBuilder.toString();
  }
}
