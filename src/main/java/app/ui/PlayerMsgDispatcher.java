/*
 * Singleton that moves player work between threads. It has a background message handler created by
 * init, a handler on the main looper, and blocking helpers that post a message to a looper, then
 * wait on a latch until a callback has run there. The run methods return at once, while the
 * waitRun methods block the calling thread.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.player.sdk.v3.MsgHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

//定义一个消息分发器
public enum PlayerMsgDispatcher {
    INS;

    public MsgHandler msgHandler;
    public final MsgHandler mainHandler = new MsgHandler(Looper.getMainLooper());

    public void init() {
        // The thread priority comes from a feature flag.
        HandlerThread thread = new HandlerThread("player_msg_dispatcher", ((Number) FeatureFlags122.playerMsgThreadPriority.getValue()).intValue());
        thread.start();

        // Only the first call sets msgHandler, and runOnMsg needs init to have run before it.
        if (msgHandler == null) {
            msgHandler = new MsgHandler(thread.getLooper());
        }
    }

    public void runOnMain(Runnable runnable) {
        //在主线程中进行操作
        MsgHandler handler = mainHandler;
        RunnableBox box = new RunnableBox();
        box.runnable = runnable;
        Message message = Message.obtain();
        // The runnable travels in message.obj, wrapped in RunnableHolder3, for mainHandler to
        // receive.
        message.obj = new RunnableHolder3(box.runnable);
        ViewUtils5.sendMessage(handler, message);
    }

    //执行异步逻辑
    public void runOnMsg(Runnable runnable) {
        //在非主线程中进行操作
        ViewUtils5.postRunnable(msgHandler, runnable);
    }

    /**
     * Runs synchronously on the caller's thread; no handler is involved.
     */
    public PlayerMsgDispatcher waitRunOnCurrent(Runnable runnable) {
        //在当前线程中进行操作，并一直等待完成
        runnable.run();
        return this;
    }

    public <T> T waitRunOnMain(Callable<T> callable) {
        //在主线程中进行操作并获取结果
        final List<Object> objectList = new ArrayList<>();
        final CountDownLatch latch = new CountDownLatch(1);
        // The callback appends the callable's value to objectList and counts the latch down even
        // when the callable throws.
        CallableHandlerCallback c = new CallableHandlerCallback(objectList, callable, latch);
        BPEAHandler handler = new BPEAHandler(Looper.getMainLooper(), c);
        //将回调投放到Handler的消息队列中去，异步执行
        ViewUtils5.sendMessage(handler, Message.obtain());

        // This must not be called on the main thread, since the posted message could be handled
        // there only after this wait returned, so the wait would never end.
        try {
            //一直等待获取成功
            latch.await();
        } catch (InterruptedException e) {
            ViewUtils5.reportException(e);
        }

        // Returns null when no value was added, as after an exception or an interrupted wait, and
        // also when the callable itself returned null.
        return objectList.size() > 0 ? (T) ListProtector.get(objectList, 0) : null;
    }

    public PlayerMsgDispatcher waitRunOnMain(Runnable runnable) {
        //在主线程中进行操作，并等待执行完成
        return waitRunOn(Looper.getMainLooper(), runnable);
    }

    public PlayerMsgDispatcher waitRunOn(Looper looper, Runnable runnable) {
        // Each call builds a new handler with its own callback, so the message reaches only this
        // runnable.
        final CountDownLatch latch = new CountDownLatch(1);
        RunnableHandlerCallback c = new RunnableHandlerCallback(runnable, latch);

        BPEAHandler handler = new BPEAHandler(looper, c);

        //将等待执行的回调投放到Handler的消息队列中去，异步执行
        ViewUtils5.sendMessage(handler, Message.obtain());

        try {
            //一直等待执行完成
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt is reported, and the method returns without confirming that the
            // runnable ran.
            ViewUtils5.reportException(e);
        }

        return this;
    }
}
