/*
 * Runs one of three deferred UI tasks, chosen by taskType at construction: delivering a loaded
 * font typeface to a callback, or finishing a view built from a shadow proxy and registering it
 * with its owner (two variants that differ only in tracing). The constructor stores loosely typed
 * Object fields, and each task casts them to the types it needs, so one field holds different
 * kinds of object per task. run() hands off to a static run$N wrapper. Each wrapper brackets the
 * body with TraceLogger begin/end and rethrows any throwable that ExceptionFilter does not report
 * as handled.
 */
package Y;

import X.ExceptionFilter;
import X.FontFaceHolder;
import X.FontFaceManager;
import X.FontLoadCallback4;
import X.LynxProps;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.UIOwner;

import android.os.Build;
import android.os.Handler;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.base.TraceController;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.UIShadowProxy;

public class ARunnableS2S1401000_31 implements Runnable {

    /**
     * Arguments are stored out of order. For task 0, object2 must be a FontLoadCallback4, object3
     * a FontFaceHolder and object4 a Handler, and object is not read. For tasks 1 and 2, object
     * must be a UIOwner, object2 a one-element LynxBaseUI array, object3 a UIShadowProxy and
     * object4 LynxProps.
     */
    public ARunnableS2S1401000_31(Object object, String str, int i, Object object2, Object object3, Object object4, int i2) {
        this.taskType = i2;
        this.owner = object;
        this.tag = str;
        this.key = i;
        this.target = object2;
        this.shadowProxy = object3;
        this.callback = object4;
    }

    /**
     * The log text joins tag and key with no separator. On API 28 and above, the typeface for key
     * is fetched and delivered on the current thread. Below that, delivery is handed to
     * FontFaceManager together with the Handler stored in callback.
     */
    public final void onFontLoadSuccess() {
        LynxLog.i("Lynx", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("load font success ").append(tag).append(key)));
        if (Build.VERSION.SDK_INT >= 28) {
            ((FontLoadCallback4) target).onFontLoaded(((FontFaceHolder) shadowProxy).getTypeface(key), key);
        } else {
            FontFaceManager.loadOnHandler((Handler) callback, (FontLoadCallback4) target, (FontFaceHolder) shadowProxy, key);
        }
    }

    /**
     * Slot 0 of the shared array is overwritten with the created view, so a caller holding the
     * same array sees the result. The view is then announced, attached and stored in uiMap under
     * key, in that order. The trace label is built only while tracing is on.
     */
    public final void afterCreateAsyncView() {
        String string = null;
        if (TraceController.isTracingStarted()) {
            string = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("UIOwner.AfterCreateAsyncViewRunnable.").append(tag));
            TraceEvent.LIZIZ(string);
        }
        (((LynxBaseUI[]) target))[0] = ((UIOwner) owner).createViewFromProxy(((LynxBaseUI[]) target)[0], (UIShadowProxy) shadowProxy, (LynxProps) callback);
        ((UIOwner) owner).afterViewCreated(tag);
        ((UIOwner) owner).attachView(key, tag, (LynxProps) callback);
        ((UIOwner) owner).uiMap.put(key, ((LynxBaseUI[]) target)[0]);
        // Closes the trace section opened above under the same label.
        if (TraceController.isTracingStarted()) {
            TraceEvent.LJII(string);
        }
    }

    /**
     * Performs the same steps as afterCreateAsyncView. The only difference is that the trace
     * section is opened through the owner's traceAsyncBegin instead of TraceEvent.LIZIZ.
     */
    public final void afterCreateViewAsync() {
        String string = null;
        if (TraceController.isTracingStarted()) {
            string = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("UIOwner.AfterCreateViewAsync.").append(tag));
            ((UIOwner) owner).traceAsyncBegin(string);
        }
        (((LynxBaseUI[]) target))[0] = ((UIOwner) owner).createViewFromProxy(((LynxBaseUI[]) target)[0], (UIShadowProxy) shadowProxy, (LynxProps) callback);
        ((UIOwner) owner).afterViewCreated(tag);
        ((UIOwner) owner).attachView(key, tag, (LynxProps) callback);
        ((UIOwner) owner).uiMap.put(key, ((LynxBaseUI[]) target)[0]);
        if (TraceController.isTracingStarted()) {
            TraceEvent.LJII(string);
        }
    }

    // Selects which run$N body runs.
    public final int taskType;
    /**
     * Holds a Handler for task 0 and the LynxProps for tasks 1 and 2.
     */
    public Object callback;
    public Object owner;
    public String tag;
    public int key;
    /**
     * Holds a FontLoadCallback4 for task 0. For tasks 1 and 2 it is a one-element LynxBaseUI array
     * that serves as an in/out slot.
     */
    public Object target;
    public Object shadowProxy;

    public static final void run$0(ARunnableS2S1401000_31 runnable) {
        TraceLogger.begin("FontFaceManager@c8f5.getTypeface$1");
        try {
            runnable.onFontLoadSuccess();
        } catch (Throwable throwable) {
            // A throwable the filter reports as handled is swallowed, so run() returns normally.
            // Any other throwable propagates out of run().
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FontFaceManager@c8f5.getTypeface$1");
    }

    public static final void run$1(ARunnableS2S1401000_31 runnable) {
        TraceLogger.begin("LynxUIOwner@2474.createViewAsyncRunnable$1");
        try {
            runnable.afterCreateAsyncView();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LynxUIOwner@2474.createViewAsyncRunnable$1");
    }

    public static final void run$2(ARunnableS2S1401000_31 runnable) {
        TraceLogger.begin("LynxUIOwner@2474.createViewAsync$1L$1");
        try {
            runnable.afterCreateViewAsync();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LynxUIOwner@2474.createViewAsync$1L$1");
    }

    @Override
    public final void run() {
        // A taskType other than 0, 1 or 2 makes run() do nothing.
        switch (this.taskType) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task type, for example "1_" followed by Object's default text.
        return this.taskType + "_" + super.toString();
    }
}
