/*
 * Three tasks selected by taskType notify content observers about one changed key and value of a
 * multi-process shared provider. Type 0 uses the WsChannel provider, 1 the Push provider and 2 the
 * AuthToken provider. Each builds a change URI from the provider's context, the key and the value
 * with that provider class's static helper, then calls notifyChange on the context's
 * ContentResolver. Only the provider type and URI helper differ between cases. Each runs inside
 * TraceSection calls and rethrows only throwables ExceptionFilter does not ignore.
 */
package Y;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;
import com.ss.android.token.AuthTokenMultiProcessSharedProvider;

import common.ExceptionFilter;
import common.TraceSection;

public class ARunnableS10S2100000_27 implements Runnable {
    /**
     * Must be an instance of the provider class matching taskType, or the cast throws inside the
     * filtered try.
     */
    public Object provider;
    public final int taskType;
    public String key;
    public String value;

    public ARunnableS10S2100000_27(Object provider, String key, String value, int taskType) {
        this.taskType = taskType;
        this.provider = provider;
        this.key = key;
        this.value = value;
    }

    public static final void runNotifyWsChannel(ARunnableS10S2100000_27 task) {
        TraceSection.begin("WsChannelMultiProcessSharedProvider@4b59.createNotifyRunnable$3");
        try {
            WsChannelMultiProcessSharedProvider provider = (WsChannelMultiProcessSharedProvider) task.provider;
            Context context = provider.getContext();
            String key = task.key;
            String value = task.value;

            // Observers registered for this URI are the ones that receive the change.
            Uri notifyUri = WsChannelMultiProcessSharedProvider.LIZ(context, key, value);
            Context context2 = provider.getContext();
            ContentResolver resolver = context2.getContentResolver();
            // A null observer argument excludes no registered observer from the notification.
            resolver.notifyChange(notifyUri, null);
        } catch (Throwable t) {
            // Ignored throwables are swallowed so the trace section still ends; others escape
            // before the end call.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("WsChannelMultiProcessSharedProvider@4b59.createNotifyRunnable$3");
    }

    public static final void runNotifyPush(ARunnableS10S2100000_27 task) {
        TraceSection.begin("PushMultiProcessSharedProvider@62c6.createNotifyRunnable$3");
        try {
            PushMultiProcessSharedProvider provider = (PushMultiProcessSharedProvider) task.provider;
            Context context = provider.getContext();
            String key = task.key;
            String value = task.value;

            // Same steps as the WsChannel case, using the Push provider's URI helper.
            Uri notifyUri = PushMultiProcessSharedProvider.LIZJ(context, key, value);
            Context context2 = provider.getContext();
            ContentResolver resolver = context2.getContentResolver();
            resolver.notifyChange(notifyUri, null);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("PushMultiProcessSharedProvider@62c6.createNotifyRunnable$3");
    }

    public static final void runNotifyAuthToken(ARunnableS10S2100000_27 task) {
        TraceSection.begin("AuthTokenMultiProcessSharedProvider@10ee.createNotifyRunnable$3");
        try {
            AuthTokenMultiProcessSharedProvider provider = (AuthTokenMultiProcessSharedProvider) task.provider;
            Context context = provider.getContext();
            String key = task.key;
            String value = task.value;

            // Same steps again, using the AuthToken provider's URI helper.
            Uri notifyUri = AuthTokenMultiProcessSharedProvider.LIZIZ(context, key, value);
            Context context2 = provider.getContext();
            ContentResolver resolver = context2.getContentResolver();
            resolver.notifyChange(notifyUri, null);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("AuthTokenMultiProcessSharedProvider@10ee.createNotifyRunnable$3");
    }

    @Override
    public final void run() {
        // Any other type code does nothing.
        switch (taskType) {
            case 0:
                runNotifyWsChannel(this);
                return;
            case 1:
                runNotifyPush(this);
                return;
            case 2:
                runNotifyAuthToken(this);
                return;
            default:
        }
    }

    @Override
    public String toString() {
        // Prefixes the type code, so a log line shows which of the three notifications this
        // instance performs.
        return taskType + "_" + super.toString();
    }
}
