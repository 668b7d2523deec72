/*
 * Runs one of two media-browser service jobs, chosen by taskId: job 0 records a child subscription
 * for a client and asks the service to load its children, and job 1 sends an error result for a
 * custom action. Both jobs first look up the caller's ConnectionRecord in service.mConnections,
 * keyed by the binder from binderHolder. Both return without doing anything when no record is
 * found. The four Object fields hold different types in each job, so the constructor arguments
 * must match the chosen taskId or the casts fail.
 */
package Y;

import X.StringBuilderUtils;
import X.ExceptionFilter;
import X.PlayBoundary;
import X.BrowserResult;
import X.BrowserSendResult;
import X.BinderHolder;
import X.ConnectionRecord;
import X.ChildrenResult;
import X.BrowserServiceHolder;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 浏览器服务 Runnable — 2 个 case
public class BrowserServiceRunnable implements Runnable {

    public final int taskId;
    public Object owner;
    /**
     * Must be a BinderHolder, because its binder is the key into mConnections for both jobs.
     */
    public Object binderHolder;
    /**
     * Holds the parent media id in job 0; in job 1 the same field carries the custom action name.
     */
    public String parentId;
    /**
     * Job 0 casts it to the subscriber's IBinder token; job 1 casts it to the extras Bundle, which
     * is used only in the error message.
     */
    public Object connection;
    /**
     * In job 0 this is the subscription's paging Bundle and may be null; in job 1 it is the
     * ResultReceiver that gets the error.
     */
    public Object options;

    public BrowserServiceRunnable(Object owner, Object binderHolder, String parentId, Object connection, Object options, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.binderHolder = binderHolder;
        this.parentId = parentId;
        this.connection = connection;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: runLoadChildren(this); break;
            case 1: runSendError(this); break;
            default: break;
        }
    }

    // ===== case 0: runLoadChildren =====

    public static final void runLoadChildren(BrowserServiceRunnable task) {
        // ExceptionFilter 忽略的异常不再抛出
        try {
            task.performLoadChildren();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                // The rethrow compiles without a throws clause because performLoadChildren
                // declares no checked exceptions, so t can only be unchecked here.
                throw t;
            }
        }
    }

    public final void performLoadChildren() {
        BrowserServiceHolder holder = (BrowserServiceHolder) owner;
        IBinder binder = ((BinderHolder) binderHolder).getBinder();
        ConnectionRecord connection = holder.service.mConnections.get(binder);
        if (connection == null) {
            return;
        }
        MediaBrowserServiceCompat service = holder.service;
        String parentId = this.parentId;
        IBinder token = (IBinder) this.connection;
        Bundle newOptions = (Bundle) this.options;

        // A fresh list is created when the parent has no subscriptions yet; it is stored in the
        // map only after the duplicate scan finds no match.
        List subscriptions = (List) connection.subscriptions.get(parentId);
        if (subscriptions == null) {
            subscriptions = new ArrayList();
        }
        // 已有相同 token 和分页参数的订阅时直接返回
        Iterator iter = subscriptions.iterator();
        while (iter.hasNext()) {
            PlayBoundary sub = (PlayBoundary) iter.next();
            // Tokens are compared by reference, so only the same binder object counts as the same
            // subscriber.
            if (token != sub.token) {
                continue;
            }
            BaseBundle oldOptions = (BaseBundle) sub.options;
            // The same options reference on both sides, including both null, counts as a duplicate
            // and ends the method without loading children.
            if (newOptions != oldOptions) {
                // A null side matches only an entry whose other side has neither PAGE nor
                // PAGE_SIZE, since getInt falls back to -1; paging on the other side means a
                // different subscription, so the scan continues.
                if (newOptions == null) {
                    if (oldOptions.getInt("android.media.browse.extra.PAGE", -1) != -1
                            || oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) != -1) {
                        continue;
                    }
                    return;
                }
                if (oldOptions == null) {
                    if (newOptions.getInt("android.media.browse.extra.PAGE", -1) != -1
                            || newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) != -1) {
                        continue;
                    }
                    return;
                }
                // When both are non-null, equal PAGE and PAGE_SIZE mean a duplicate. Example: old
                // PAGE=0, PAGE_SIZE=20 and new PAGE=1, PAGE_SIZE=20 differ, so the loop continues
                // and a second subscription is added.
                if (newOptions.getInt("android.media.browse.extra.PAGE", -1) != oldOptions.getInt("android.media.browse.extra.PAGE", -1)
                        || newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) != oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                    continue;
                }
                return;
            } else {
                return;
            }
        }
        subscriptions.add(new PlayBoundary(token, newOptions));
        connection.subscriptions.put(parentId, subscriptions);
        BrowserResult result = new ChildrenResult(service, parentId, connection, parentId, newOptions);
        // flags is set to 1 only when options were supplied; with null options the result goes to
        // LIZJ unchanged.
        if (newOptions == null) {
            service.LIZJ(result);
        } else {
            result.flags = 1;
            service.LIZJ(result);
        }
        // The subscription is already recorded at this point, so a result that is not detached
        // after LIZJ still leaves it stored while the IllegalStateException is thrown.
        if (!result.isDetached()) {
            throw new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("onLoadChildren must call detach() or sendResult() before returning for package=")
                    .append(connection.packageName).append(" id=").append(parentId)));
        }
    }

    // ===== case 1: runSendError =====

    public static final void runSendError(BrowserServiceRunnable task) {
        try {
            task.performSendError();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
    }

    public final void performSendError() {
        BrowserServiceHolder holder = (BrowserServiceHolder) owner;
        IBinder binder = ((BinderHolder) binderHolder).getBinder();
        // 检查连接是否存在
        ConnectionRecord connection = holder.service.mConnections.get(binder);
        if (connection == null) {
            return;
        }
        String actionName = this.parentId;
        Bundle extras = (Bundle) this.connection;
        ResultReceiver resultReceiver = (ResultReceiver) options;

        BrowserSendResult result = new BrowserSendResult(actionName, resultReceiver);
        // 检查结果是否已发送
        if (result.resultSent || result.errorSent) {
            throw new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("sendError() called when either sendResult() or sendError() had already been called for: ")
                    .append(actionName)));
        }
        // errorSent is set before dispatch(). Afterwards the result must report itself detached,
        // or an IllegalStateException quoting the action and extras is thrown.
        result.errorSent = true;
        result.dispatch();
        if (!result.isDetached()) {
            throw new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("onCustomAction must call detach() or sendResult() or sendError() before returning for action=")
                    .append(actionName).append(" extras=").append(extras)));
        }
    }

    @Override
    public String toString() {
        // Produces taskId, an underscore, then Object's default class-name@hash text, so for
        // example job 1 gives a string starting "1_Y.BrowserServiceRunnable@".
        return taskId + "_" + super.toString();
    }
}
