/*
 * Runnable preload job bound to one PreloadManager. In state 1 or 6 it starts a native preload
 * with its request and then blocks on a one-shot latch. In any other state, or when the native
 * call returns non-zero, it posts an error event with what=2, its url, a message and a code to the
 * manager's event handler. run wraps execute in trace markers and drops only throwables the filter
 * calls ignorable.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;

import com.ss.videoarch.live.ttquic.PreloadManager;
import com.ss.videoarch.live.ttquic.TTEvent;
import com.ss.videoarch.live.ttquic.TTRequestParam;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreloadTask18 implements Runnable {
    public TTRequestParam requestParam;
    public Bundle bundle = null;
    /**
     * Count of one. After a successful native start, execute waits here, so the worker thread
     * stays busy until the latch is counted down.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public final PreloadManager manager;
    public String url = "";
    public int playerId = -1;
    /**
     * Only values 1 and 6 let execute start native work.
     */
    public final AtomicInteger state = new AtomicInteger(0);
    public long cachedTime = -1;
    /**
     * Sort key between tasks of the same mode in PreloadTaskComparator.
     */
    public long scheduleTime = -1;
    public int code = 0;
    /**
     * Mode 1 puts a task ahead of all other modes in PreloadTaskComparator.
     */
    public int mode = -1;

    public PreloadTask18(PreloadManager preloadManager) {
        this.manager = preloadManager;
    }

    public final void execute() {
        int i;
        String strFormat;
        final PreloadManager preloadManager = this.manager;
        // Invalid state gives code -3007. For example, state 3 yields "PreloadTask state invalid :
        // 3".
        if (this.state.get() != 1 && this.state.get() != 6) {
            i = -3007;
            strFormat = ViewUtils5.format("PreloadTask state invalid : %d", Integer.valueOf(this.state.get()));
        } else {
            int iNative_preload = preloadManager.native_preload(preloadManager.mNativePtr, this.requestParam);
            // A non-zero native result is reused as the event code.
            if (iNative_preload != 0) {
                i = iNative_preload;
                strFormat = "invoke native_preload error";
            } else {
                try {
                    // Success returns without an event. An interrupt is logged and also returns
                    // without posting one.
                    this.latch.await();
                    return;
                } catch (InterruptedException e) {
                    ViewUtils5.logException(e);
                    return;
                }
            }
        }
        // Both failure paths share this event. The message copies what so the handler can switch
        // on it.
        TTEvent tTEvent = new TTEvent();
        tTEvent.what = 2;
        tTEvent.url = this.url;
        tTEvent.error = strFormat;
        tTEvent.code = i;
        Message messageObtainMessage = preloadManager.mEventHandler.obtainMessage();
        messageObtainMessage.what = tTEvent.what;
        messageObtainMessage.obj = tTEvent;
        ViewUtils5.sendMessage(preloadManager.mEventHandler, messageObtainMessage);
    }

    @Override
    public final void run() {
        TraceLogger.begin("PreloadManager$PreloadTask@1a19.run");
        try {
            execute();
            TraceLogger.end("PreloadManager$PreloadTask@1a19.run");
        } catch (Throwable th) {
            // Ignorable throwables close the trace and are dropped. Others rethrow without the end
            // marker.
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("PreloadManager$PreloadTask@1a19.run");
            } else {
                throw th;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("PreloadTask{url='");
        sbNewBuilder.append(this.url);
        sbNewBuilder.append('\'');
        sbNewBuilder.append(", playerId=");
        sbNewBuilder.append(this.playerId);
        sbNewBuilder.append(", state=");
        // Appends the AtomicInteger, whose string form is its current value.
        sbNewBuilder.append(this.state);
        sbNewBuilder.append(", cachedTime=");
        sbNewBuilder.append(this.cachedTime);
        sbNewBuilder.append(", code=");
        sbNewBuilder.append(this.code);
        sbNewBuilder.append(", mode=");
        sbNewBuilder.append(this.mode);
        sbNewBuilder.append(", requestParam=");
        sbNewBuilder.append(this.requestParam);
        sbNewBuilder.append(", scheduleTime=");
        sbNewBuilder.append(this.scheduleTime);
        sbNewBuilder.append('}');
        return StringBuilderUtils.build(sbNewBuilder);
    }
}
