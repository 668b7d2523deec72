/*
 * Bundles seventeen kinds of deferred work into one Runnable: run switches on the integer taskType
 * and calls a static entry method that casts the three untyped slots (field0, field1, field2) to
 * the types that branch expects. Each constructor only fills those slots, so the caller must build
 * the task with the slot order its taskType reads. The work covers bundle reporting, event and
 * lottie event delivery, work-spec tracking, metrics reporting, disk caching, websocket close
 * handling, DNS results, download callbacks and notification intents, future results, and image or
 * resource loading. Most entries wrap the body in a TraceLogger begin/end span and catch
 * Throwable, rethrowing whatever ExceptionFilter does not mark as ignorable. Case 6 builds and
 * submits a new instance with taskType 7, the one place this class creates itself.
 */
package Y;

import app.ui.AppContextHolder2;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.ViewUtils5;
import app.ui.AbstractResourceFetcher;
import app.ui.ResourceRequest2;
import app.ui.ServiceHub;
import app.ui.RequestKind;
import app.ui.MimeTypes;
import app.ui.KryptonLogger;
import app.ui.LoadResult9;
import app.ui.ImageCallback2;
import app.ui.ImageRequest4;
import app.ui.ImageRequestBuilder8;
import app.ui.ModuleHost2;
import app.ui.BundleReporter;
import app.ui.WorkDao;
import app.ui.WorkDaoImpl;
import app.ui.WorkTracker;
import app.ui.TaskState13;
import app.ui.Logger37;
import app.ui.WorkSpec;
import app.ui.ResultFuture;
import app.ui.AwemeCache6;
import app.ui.WsChannelRef;
import app.ui.WebSocketConnection;
import app.ui.WsChannelListener;
import app.ui.WsSocket;
import app.ui.WsSession;
import app.ui.WsState;
import app.ui.MetricsHost;
import app.ui.LottieHost;
import app.ui.EventEmitter3;
import app.ui.TaskHandler2;
import app.ui.AppContextProvider5;
import app.ui.DownloadInfoMapper;
import app.ui.DnsResolver2;
import app.ui.DnsResult;
import app.ui.DnsHost;
import app.ui.DownloadListener7;
import app.ui.DownloadCallbacks2;
import app.ui.DownloadResult11;
import app.ui.ViewTreeNode;
import app.ui.ClickType10;
import app.ui.ParamsEvent;
import app.ui.EventHub2;
import app.ui.EventSink11;
import app.ui.FetchCallback10;
import app.ui.Base64Images;
import app.ui.UrlType;
import app.ui.KryptonLoader;
import app.ui.CanvasLoader;
import app.ui.LynxLoadCallback2;
import app.ui.ImageDecodeCallback;
import app.ui.LoaderImageCallback;
import app.ui.LottieViewHolder;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.work.impl.WorkDatabase;

import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI;
import com.zenlafen.tasm.base.TraceController;
import com.zenlafen.tasm.base.TraceEvent;
import com.zenlafen.tasm.service.ILynxImageService;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import app.sdui.EventRecord;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.lynx.RenderContext;

import org.json.JSONObject;

public class ARunnableS31S1200000_31 implements Runnable {
    /**
     * Selects the branch in run: values 0 to 16 each map to one entry method, and any other value
     * makes run do nothing.
     */
    public final int taskType;
    /**
     * First untyped slot; its type depends on taskType, e.g. the WsChannelListener for case 8, the
     * metrics JSONObject for case 5, the ClickType10 for case 2 and the Aweme for cases 6 and 7.
     */
    public Object field0;
    /**
     * Second untyped slot, e.g. the socket for case 8, the MetricsHost for case 5, the ParamsEvent
     * for case 2 and the AwemeCache6 for cases 6 and 7.
     */
    public Object field1;
    /**
     * String slot, read as a url, cache key, path, event name, hostname or, for case 11, the
     * intent action that handleIntent switches on.
     */
    public String field2;

    /**
     * Stores the listener in field0, the socket in field1 and the url in field2, the layout
     * handleClosed reads for case 8.
     */
    public ARunnableS31S1200000_31(WsChannelListener listener, WsSocket conn, String url, int val, String status, int type) {
        this.taskType = type;
        this.field0 = listener;
        this.field1 = conn;
        this.field2 = url;
    }

    /**
     * Fixes field2 to "sdui_time_metrics", so a task built here and run as case 5 always reports
     * under that action name.
     */
    public ARunnableS31S1200000_31(MetricsHost host, JSONObject metrics, int type) {
        this.taskType = type;
        this.field1 = host;
        this.field2 = "sdui_time_metrics";
        this.field0 = metrics;
    }

    /**
     * Puts the event in field1, the event type in field2 and the click type in field0, the layout
     * deliverEvent reads for case 2.
     */
    public ARunnableS31S1200000_31(ParamsEvent event, String eventType, ViewTreeNode view, ClickType10 type, int t) {
        this.taskType = t;
        this.field1 = event;
        this.field2 = eventType;
        this.field0 = type;
    }

    /**
     * Copies the three slots as given; for example putAwemeToDiskCache passes (aweme, cache, key,
     * 7) so that field0, field1 and field2 match what putToDiskCacheAsync casts.
     */
    public ARunnableS31S1200000_31(Object field0, Object field1, String field2, int type) {
        this.taskType = type;
        this.field0 = field0;
        this.field1 = field1;
        this.field2 = field2;
    }

    /**
     * Case 0: passes the Bundle in field1 and the path in field2 to report on the reporter of the
     * ModuleHost2 in field0. A slot holding the wrong type throws ClassCastException, which goes
     * through the same filter as any other failure.
     */
    public static final void runBundle(ARunnableS31S1200000_31 task) {
        try {
            ModuleHost2 host = (ModuleHost2) task.field0;
            BundleReporter reporter = host.reporter;
            String path = task.field2;
            reporter.report((Bundle) task.field1, path);
        } catch (Throwable e) {
            // Only throwables that ExceptionFilter treats as ignorable are swallowed; all others
            // propagate out of run to the thread executing the task.
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
    }

    /**
     * Case 1: same slots as runBundle, but the reporter's reportFinal is called instead of report.
     */
    public static final void runBundleAlt(ARunnableS31S1200000_31 task) {
        try {
            ModuleHost2 host = (ModuleHost2) task.field0;
            BundleReporter reporter = host.reporter;
            String path = task.field2;
            reporter.reportFinal((Bundle) task.field1, path);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
    }

    /**
     * Case 10: there is no try/catch here, so an exception from a listener leaves run without the
     * ExceptionFilter check.
     */
    public static final void notifyDownload(ARunnableS31S1200000_31 task) {
        DownloadResult11 result = (DownloadResult11) task.field1;
        String tag = task.field2;
        DownloadCallbacks2 callbacks = (DownloadCallbacks2) task.field0;
        TraceLogger.begin("Downloader@afad.download$1L");
        String url = result.path;
        // A non-null result path counts as success and is handed to onDownloadSuccess; a null path
        // counts as failure and result.error is passed on. With no listener set, neither outcome
        // is reported.
        if (url != null) {
            DownloadListener7 listener = callbacks.listener;
            if (listener != null) {
                listener.onDownloadSuccess(tag, url);
            }
        } else {
            DownloadListener7 listener2 = callbacks.listener;
            if (listener2 != null) {
                listener2.onDownloadFailed(tag, result.error);
            }
        }
        // Closes the span opened above; if the body throws, this line is not reached.
        TraceLogger.end("Downloader@afad.download$1L");
    }

    /**
     * Case 11: runs handleIntent inside a trace span.
     */
    public static final void runNotificationIntent(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("DownloadNotificationService@f064.handleIntent$1");
        try {
            task.handleIntent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("DownloadNotificationService@f064.handleIntent$1");
    }

    /**
     * Case 12: runs collectResult with no trace span.
     */
    public static final void runFutureResult(ARunnableS31S1200000_31 task) {
        try {
            task.collectResult();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
    }

    /**
     * Case 13: runs loadCanvasImage inside a trace span.
     */
    public static final void runCanvasImage(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("CanvasLoaderService@ea14.handleImageWithLynxImageService$1");
        try {
            task.loadCanvasImage();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("CanvasLoaderService@ea14.handleImageWithLynxImageService$1");
    }

    /**
     * Case 14: the base64 string comes from field2 and the callback from field1; decoding happens
     * on whichever thread runs this task.
     */
    public static final void runBase64ImageAsync(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("CanvasLoaderService@ea14.handleBase64ImageAsync$1");
        try {
            String base64 = task.field2;
            ImageCallback2 callback = (ImageCallback2) task.field1;
            CanvasLoader.handleBase64Image(base64, callback);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("CanvasLoaderService@ea14.handleBase64ImageAsync$1");
    }

    /**
     * Case 15: runs loadNormalData inside a trace span.
     */
    public static final void runNormalDataLoader(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.handleNormalDataLoader$1");
        try {
            task.loadNormalData();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.handleNormalDataLoader$1");
    }

    /**
     * Case 16: runs loadLoaderImage inside a trace span.
     */
    public static final void runLynxImage(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.handleImageWithLynxImageService$1");
        try {
            task.loadLoaderImage();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.handleImageWithLynxImageService$1");
    }

    /**
     * Case 2: runs deliverEvent inside a trace span.
     */
    public static final void reportEvent(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("EventReporter@8b5d.report$1");
        try {
            task.deliverEvent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("EventReporter@8b5d.report$1");
    }

    /**
     * Case 3: builds an EventRecord from the params map in field0, the event name in field2 and
     * the holder's id, and emits it only when the holder's host and that host's emitter both
     * exist; otherwise the event is dropped without notice. field1 must be a LottieViewHolder,
     * which is used through its SDUIBaseUI type.
     */
    public static final void sendLottieEvent(ARunnableS31S1200000_31 task) {
        SDUIBaseUI holder = (LottieViewHolder) task.field1;
        String eventName = task.field2;
        Map params = (Map) task.field0;
        TraceLogger.begin("SDUIBytedLottieView@4d0c.sendLottieEvent$1L");
        LottieHost host = holder.LLILLJJLI;
        if (host != null) {
            EventEmitter3 emitter = host.emitter;
            if (emitter != null) {
                int id = holder.LLJILJILJ;
                emitter.emit(new EventRecord(params, eventName, id));
            }
        }
        TraceLogger.end("SDUIBytedLottieView@4d0c.sendLottieEvent$1L");
    }

    /**
     * Case 4: runs trackWorkSpec with no trace span.
     */
    public static final void persistWorkSpec(ARunnableS31S1200000_31 task) {
        try {
            task.trackWorkSpec();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
    }

    /**
     * Case 5: forwards the action name and metrics to host.owner.monitor with no null checks and
     * no catch, so any failure escapes run directly.
     */
    public static final void reportToMonitor(ARunnableS31S1200000_31 task) {
        MetricsHost host = (MetricsHost) task.field1;
        String action = task.field2;
        JSONObject metrics = (JSONObject) task.field0;
        TraceLogger.begin("SDUIMetricsImpl@adc.reportToMonitor$1L");
        host.owner.monitor.report(action, metrics);
        TraceLogger.end("SDUIMetricsImpl@adc.reportToMonitor$1L");
    }

    /**
     * Case 6: does not write anything itself; it re-wraps the same three slots in a new task with
     * taskType 7 and submits it to the cache's executor, so the disk write runs off the calling
     * thread.
     */
    public static final void putAwemeToDiskCache(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("AwemeLruMemoryAndDiskCache@2be7.putAwemeToDiskCache$1");
        try {
            AwemeCache6 cache = (AwemeCache6) task.field1;
            String key = task.field2;
            Aweme aweme = (Aweme) task.field0;
            cache.executor.submit(new ARunnableS31S1200000_31(aweme, cache, key, 7));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("AwemeLruMemoryAndDiskCache@2be7.putAwemeToDiskCache$1");
    }

    /**
     * Case 7: writes the Aweme in field0 to disk under the key in field2 through the cache in
     * field1.
     */
    public static final void putToDiskCacheAsync(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("AwemeLruMemoryAndDiskCache@2be7.putToDiskCacheAsync$1");
        try {
            AwemeCache6 cache = (AwemeCache6) task.field1;
            String key = task.field2;
            Aweme aweme = (Aweme) task.field0;
            // Any Exception from putToDisk is dropped by the first catch; only Errors and other
            // non-Exception throwables reach the ExceptionFilter check.
            cache.putToDisk(aweme, key);
        } catch (Exception e) {
            // Ignore
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("AwemeLruMemoryAndDiskCache@2be7.putToDiskCacheAsync$1");
    }

    /**
     * Case 8: runs handleClosed inside a trace span.
     */
    public static final void onConnectionClosed(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("WsOkClient$WsListener@cf21.onClosed$1");
        try {
            task.handleClosed();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("WsOkClient$WsListener@cf21.onClosed$1");
    }

    /**
     * Case 9: a null host skips all work, and a null DnsResult hands the resolver a null address
     * list. The host must also be a DnsResolver2, otherwise the cast fails and goes through the
     * filter.
     */
    public static final void resolveDns(ARunnableS31S1200000_31 task) {
        TraceLogger.begin("DownloadDnsManager@9b19.resolveDns$1");
        try {
            DnsHost host = (DnsHost) task.field1;
            if (host != null) {
                String hostname = task.field2;
                DnsResult result = (DnsResult) task.field0;
                List ips = result == null ? null : result.addresses;
                ((DnsResolver2) host).onDnsResolved(hostname, ips);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("DownloadDnsManager@9b19.resolveDns$1");
    }

    /**
     * Copies the pooled event's params into a new JSONObject first, so the sink receives a
     * snapshot that survives the clear below; for example params {a=1} reach the sink as {"a":1}
     * even though the map is emptied afterwards.
     */
    public final void deliverEvent() {
        ParamsEvent event = (ParamsEvent) this.field1;
        JSONObject params = new JSONObject(event.params);
        // Builds the debug description only when EventHub2.debugEnabled is set, so normal runs
        // skip the string work.
        if (EventHub2.debugEnabled) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("event=").append(this.field2).append(", all_params=").append(params));
        }
        // Delivery needs both the static hub instance and its sink; if either is missing the event
        // is discarded but still recycled below.
        EventHub2 hub = EventHub2.instance;
        if (hub != null) {
            EventSink11 sink = hub.sink;
            if (sink != null) {
                sink.onEvent(this.field2, params, (ClickType10) this.field0);
            }
        }

        // Return the event to the pool
        event.params.clear();
        event.eventName = null;
        LinkedList<ParamsEvent> pool = ParamsEvent.pool;
        // The static pool is shared across threads and guarded by its own monitor; it is capped at
        // 10 entries, and events beyond that are simply not kept.
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.add(event);
            }
        }
    }

    /**
     * Loads the WorkSpec whose id is field2 from the WorkDatabase in field1 and returns early when
     * it is missing or not constrained. Otherwise it records the spec by id and in the tracked
     * set, then passes the whole tracked set to constraintsTracker. Tracking the same id twice
     * overwrites the map entry, and the set keeps one copy per equals.
     */
    public final void trackWorkSpec() {
        final WorkDatabase database = (WorkDatabase) this.field1;
        WorkDao dao = database.LJIIIIZZ();
        WorkSpec workSpec = ((WorkDaoImpl) dao).getWorkSpec(this.field2);
        if (workSpec == null || !workSpec.isConstrained()) {
            return;
        }
        // Holding tracker.lock across both collection updates and the constraints update keeps the
        // map, the set and what constraintsTracker last saw in step for other code that takes the
        // same lock.
        synchronized (((WorkTracker) this.field0).lock) {
            ((HashMap) ((WorkTracker) this.field0).specsById).put(this.field2, workSpec);
            ((HashSet) ((WorkTracker) this.field0).trackedSpecs).add(workSpec);
            WorkTracker tracker = (WorkTracker) this.field0;
            tracker.constraintsTracker.update(tracker.trackedSpecs);
        }
    }

    public final void handleClosed() {
        WsChannelListener listener = (WsChannelListener) this.field0;
        WebSocketConnection connection = listener.connection;
        // Acts only if the closed socket is still the connection's current one; a close for a
        // socket that has already been replaced is ignored, so it cannot tear down the newer
        // connection.
        if (connection.currentSocket == (WsSession) this.field1) {
            // The state is set to 3 before the socket is cleared and the heartbeat stopped; the
            // same value 3 is sent as "state" in the callback JSON below.
            connection.setState(3);
            listener.connection.currentSocket = null;
            ((WsState) listener.connection.heartbeat).stop();

            // The channel callback gets a JSON object with type 0, state 3, the url, channel_type
            // 2 and, when present, extra_info; exceptions while building or delivering it are
            // logged and do not stop the reconnect logic.
            WsChannelRef channel = listener.connection.channelRef;
            if (channel != null) {
                String url = this.field2;
                JSONObject exInfo = listener.connection.extraInfo;

                if (channel.callback != null) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("type", 0);
                        json.put("state", 3);
                        json.put("url", url);
                        json.put("channel_type", 2);
                        if (exInfo != null) {
                            json.put("extra_info", ViewUtils5.toJsonValue(exInfo));
                        }
                        channel.callback.onConnection(json);
                    } catch (Exception e) {
                        ViewUtils5.logException(e);
                    }
                }
            }

            // A pending reconnect flag is consumed (reset to false) and triggers reconnect after
            // retryPolicy.nextInterval(). Otherwise, unless the connection is stopped,
            // nextRetry(null) supplies a Pair whose second is the delay (Long) and first the url
            // (String) for retryConnect.
            WebSocketConnection current = listener.connection;
            if (current.reconnectPending) {
                current.reconnectPending = false;
                current.reconnect(current.retryPolicy.nextInterval());
            } else {
                if (!current.stopped) {
                    Pair retry = current.retryPolicy.nextRetry(null);
                    listener.connection.retryConnect((Long) retry.second, (String) retry.first, true);
                }
            }
        }
    }

    /**
     * Dispatches on the action string in field2, with the DownloadNotificationService in field0
     * and the Intent in field1. The notification id defaults to 0 when absent, and the notify and
     * cancel branches do nothing for id 0.
     */
    public final void handleIntent() {
        DownloadNotificationService service = (DownloadNotificationService) this.field0;
        NotificationManager manager = (NotificationManager) ViewUtils5.getSystemService(service, "notification");
        Intent intent = (Intent) this.field1;
        int extra = intent.getIntExtra("DOWNLOAD_NOTIFICATION_BUNDLE_EXTRA_ID", 0);

        if (this.field2.equals("android.ss.intent.action.DOWNLOAD_NOTIFICATION_NOTIFY")) {
            Notification notification = (Notification) intent.getParcelableExtra("DOWNLOAD_NOTIFICATION_BUNDLE_EXTRA");
            int status = intent.getIntExtra("DOWNLOAD_NOTIFICATION_EXTRA_STATUS", 0);

            // Posting needs a nonzero id, a Notification extra and a NotificationManager; without
            // all three the intent is ignored.
            if (extra != 0 && notification != null && manager != null) {
                // For status 4 the notification is posted only while Downloader reports the id as
                // downloading and its DownloadInfo allows progress notification. When LLIZ is set,
                // the time since LLILZLL must also exceed LLIZLLLIL: with LLILZLL 1000 and
                // LLIZLLLIL 500, a call at 1400 (elapsed 400) is skipped and one at 1600 posts.
                // Each post records the notify time on the DownloadInfo.
                if (status == 4) {
                    if (!Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(AppContextProvider5.getContext()).isDownloading(extra)) {
                        return;
                    }
                    DownloadInfo info = Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(AppContextProvider5.getContext()).getDownloadInfo(extra);
                    if (DownloadNotificationService.LLIZ) {
                        if (info == null || !info.canNotifyProgress() || System.currentTimeMillis() - DownloadNotificationService.LLILZLL <= DownloadNotificationService.LLIZLLLIL) {
                            return;
                        }
                        DownloadNotificationService.LIZJ(manager, extra, notification);
                        info.setLastNotifyProgressTime();
                        return;
                    } else {
                        if (info == null || !info.canNotifyProgress()) {
                            return;
                        }
                        DownloadNotificationService.LIZJ(manager, extra, notification);
                        info.setLastNotifyProgressTime();
                        return;
                    }
                } else if (status != -2 && status != -3) {
                    if (!DownloadNotificationService.LLIZ) {
                        DownloadNotificationService.LIZJ(manager, extra, notification);
                        return;
                    }
                    service.LIZIZ(manager, extra, notification);
                    return;
                }
                // With LLIZ set, statuses -2 and -3 also go straight through LIZIZ instead of
                // being delayed.
                if (DownloadNotificationService.LLIZ) {
                    service.LIZIZ(manager, extra, notification);
                    return;
                }
                // Statuses -2 and -3 are posted after a short delay
                TaskHandler2 handler = service.LL;
                // The delay is 50 ms for status -2 and 200 ms for status -3; without the handler
                // nothing is posted for these statuses.
                if (handler != null) {
                    handler.postDelayed(new ARunnableS15S0301000_31(extra, manager, notification, this, 3),
                            status == -2 ? 50L : 200L);
                }
            }
        } else if (this.field2.equals("android.ss.intent.action.DOWNLOAD_NOTIFICATION_CANCEL")) {
            // A cancel action removes the notification for a nonzero id through LIZ.
            if (extra != 0) {
                DownloadNotificationService.LIZ(manager, extra);
            }
        } else if (this.field2.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // Restarting needs a non-null service, the network-state permission granted (result 0)
            // and a connected active network. It then restarts failed tasks and reserve-on-wifi
            // paused tasks filtered by a tag list that holds "mime_type_plg"; any Exception is
            // logged.
            try {
                String mapperKey = DownloadInfoMapper.key;
                if (service != null && !TextUtils.isEmpty("android.permission.ACCESS_NETWORK_STATE")) {
                    if (service.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                        ConnectivityManager cm = (ConnectivityManager) ViewUtils5.getSystemService(service, "connectivity");
                        if (cm != null) {
                            NetworkInfo info = ViewUtils5.getActiveNetworkInfo(cm);
                            if (info != null && info.isConnected()) {
                                List<String> tags = new ArrayList<>();
                                String mime = MimeTypes.defaultType;
                                if (!TextUtils.isEmpty("")) {
                                    tags.add("");
                                }
                                tags.add("mime_type_plg");

                                Context context = service.getApplicationContext();
                                // The service's application context is used when non-null. If it
                                // is null and AppContextHolder2 is initialized, the holder's
                                // context is used instead, and with no context at all nothing
                                // restarts. In every path the two restart calls run at most once.
                                if (AppContextHolder2.initialized) {
                                    if (context != null) {
                                        Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(context).restartAllFailedDownloadTasks(tags);
                                        Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(context).restartAllPauseReserveOnWifiDownloadTasks(tags);
                                        return;
                                    }
                                    context = AppContextHolder2.context;
                                }
                                if (context == null) return;
                                Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(context).restartAllFailedDownloadTasks(tags);
                                Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(context).restartAllPauseReserveOnWifiDownloadTasks(tags);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ViewUtils5.logException(e);
            }
        } else if (this.field2.equals("android.intent.action.MEDIA_UNMOUNTED") ||
                this.field2.equals("android.intent.action.MEDIA_REMOVED") ||
                this.field2.equals("android.intent.action.MEDIA_BAD_REMOVAL") ||
                this.field2.equals("android.intent.action.MEDIA_EJECT")) {
            try {
                // On unmount, removal, bad removal or eject of media, every download is paused,
                // and failures are logged.
                Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(service).pauseAll();
            } catch (Exception e) {
                ViewUtils5.logException(e);
            }
        }
    }

    /**
     * Waits on the future in field1 and stores a non-null result in the TaskState13 in field0; a
     * null result is only logged as a failure and leaves state.result unchanged. Cancellation,
     * interruption and execution failures are logged under the name in field2.
     */
    public final void collectResult() {
        try {
            // Makes the ExecutionException catch below reachable for the compiler
            if (false) throw (ExecutionException) null;
            // get blocks the thread running this task until the future completes.
            LoadResult9 result = (LoadResult9) ((ResultFuture) this.field1).get();
            if (result == null) {
                Logger37.get();
                Object[] args = new Object[]{((TaskState13) this.field0).spec.workerName};
                ViewUtils5.format("%s returned a null result. Treating it as a failure.", args);
            } else {
                Logger37.get();
                Object[] args = new Object[]{((TaskState13) this.field0).spec.workerName, result};
                ViewUtils5.format("%s returned a %s result.", args);
                TaskState13 state = (TaskState13) this.field0;
                state.result = result;
            }
        } catch (CancellationException e) {
            Logger37.get();
            Object[] args = new Object[]{this.field2};
            ViewUtils5.format("%s was cancelled", args);
        } catch (InterruptedException | ExecutionException e) {
            Logger37.get();
            Object[] args = new Object[]{this.field2};
            ViewUtils5.format("%s failed because it threw an exception/error", args);
        } finally {
            // Runs on every outcome, so onWorkFinished is called exactly once per collectResult
            // call, whether the future succeeded, returned null, was cancelled or failed.
            TaskState13 state = (TaskState13) this.field0;
            state.onWorkFinished();
        }
    }

    /**
     * Resolves the url in field2 through the CanvasLoader in field0 and decodes it as a
     * non-progressive ARGB_8888 bitmap through ILynxImageService. The result goes to the
     * ImageCallback2 in field1 via ImageDecodeCallback; with no image service, the callback is
     * rejected with an error message instead.
     */
    public final void loadCanvasImage() {
        String resolvedUrl = ((CanvasLoader) this.field0).resolveUrl(this.field2);

        StringBuilder sb = StringBuilderUtils.newBuilder().append("Load Image with LynxImageService, url is: ").append(Base64Images.shortenForLog(resolvedUrl));
        KryptonLogger.info("KryptonCanvasLoaderService", StringBuilderUtils.build(sb));

        CanvasLoader loader = (CanvasLoader) this.field0;
        ImageCallback2 callback = (ImageCallback2) this.field1;
        // The shortened form is only for logs and trace info; the request itself carries the full
        // resolvedUrl.
        String logUrl = Base64Images.shortenForLog(resolvedUrl);
        if (TraceController.isTracingStarted()) {
            HashMap<String, String> info = new HashMap<>();
            info.put("url", logUrl);
            TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE", info);
        }
        // The service is looked up once and cached on the loader; if the lookup returns null, the
        // field stays null and the next call tries again.
        if (loader.imageService == null) {
            loader.imageService = ServiceHub.getInstance().getService(ILynxImageService.class);
        }
        ILynxImageService imageService = loader.imageService;
        if (imageService != null) {
            ImageRequestBuilder8 builder = new ImageRequestBuilder8();
            builder.url = resolvedUrl;
            builder.config = Bitmap.Config.ARGB_8888;
            builder.decodeToBitmap = true;
            builder.progressive = false;
            imageService.decodeImage(new ImageRequest4(builder), new ImageDecodeCallback(logUrl, callback));
        } else {
            String error = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("load image failed with because LynxImageService is not existed, the url is :").append(logUrl));
            KryptonLogger.error("KryptonCanvasLoaderService", error);
            callback.reject(error);
        }

        // Closes the image-service trace section on both the success and the reject path.
        TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE");
    }

    /**
     * Classifies the url in field2 with Base64Images.getUrlType. A LOCAL url is read from a local
     * stream and handed to the callback in field1. Any other type is fetched through the
     * RenderContext's generic fetcher using the KryptonLoader in field0. Every failure ends in
     * callback.fail with a message naming the url or path.
     */
    public final void loadNormalData() {
        if (TraceController.isTracingStarted()) {
            HashMap<String, String> info = new HashMap<>();
            info.put("url", this.field2);
            TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_WITH_GENERIC_FETCHER", info);
        }

        KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("Load url : ").append(this.field2).append(" with LynxGenericFetcher.")));

        UrlType type = Base64Images.getUrlType(this.field2);
        if (type == UrlType.LOCAL) {
            KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("The request url is a local path: ,").append(this.field2).append(" handle local path.")));

            String path = this.field2;
            LynxLoadCallback2 callback = (LynxLoadCallback2) this.field1;

            KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Handle local path resource: ").append(path)));

            if (TraceController.isTracingStarted()) {
                HashMap<String, String> eventInfo = new HashMap<>();
                eventInfo.put("path", path);
                TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_LOCAL_PATH_RESOURCE", eventInfo);
            }

            InputStream stream = Base64Images.openLocalStream(path);
            if (stream != null) {
                KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("Handle local path resource success, the resource path : ").append(path)));
                try {
                    // A callback with a consumer receives the stream through deliverToConsumer,
                    // and otherwise through deliverBuffered; both receive stream.available() as
                    // the length.
                    if (callback.consumer != null) {
                        KryptonLoader.deliverToConsumer(path, stream, stream.available(), callback);
                    } else {
                        KryptonLoader.deliverBuffered(path, stream, stream.available(), callback);
                    }
                } catch (Exception e) {
                    String error = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("Handle local path resource with exception: ").append(e.toString()).append(" url: ").append(path));
                    KryptonLogger.error("LynxKryptonLoaderServiceImpl", error);
                    callback.fail(error);
                }
            } else {
                String error = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("Handle local path resource failed.  path: ").append(path));
                KryptonLogger.error("LynxKryptonLoaderServiceImpl", error);
                callback.fail(error);
            }

            // Closes the local-path trace section on both the success and the failure path.
            TraceEvent.LJII("LYNX_KRYPTON_LOAD_LOCAL_PATH_RESOURCE");
        } else {
            KryptonLoader loader = (KryptonLoader) this.field0;
            String url = this.field2;
            LynxLoadCallback2 callback = (LynxLoadCallback2) this.field1;

            KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Load remote resource with LynxGenericFetcher, url: ").append(url)));

            RenderContext context = loader.contextRef.get();
            AbstractResourceFetcher fetcher;
            // Fetching needs both the render context and its generic fetcher; if either is
            // missing, the callback fails without an error log.
            if (context != null && (fetcher = context.genericFetcher) != null) {
                fetcher.fetch(new ResourceRequest2(url, RequestKind.LynxResourceTypeGeneric), new FetchCallback10(url, callback));
            } else {
                String error = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("No LynxGenericResourceFetcher existed. Load failed with url: ").append(url));
                callback.fail(error);
            }
        }

        // Closes the outer generic-fetcher trace section for both local and remote urls.
        TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_GENERIC_FETCHER");
    }

    /**
     * Works like loadCanvasImage, but resolves through the KryptonLoader in field0, caches the
     * image service on that loader, wraps the callback in LoaderImageCallback and logs under the
     * LynxKryptonLoaderServiceImpl tag.
     */
    public final void loadLoaderImage() {
        String resolvedUrl = ((KryptonLoader) this.field0).resolveUrl(this.field2);

        KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("Load Image with LynxImageService, url is: ").append(Base64Images.shortenForLog(resolvedUrl))));

        KryptonLoader loader = (KryptonLoader) this.field0;
        ImageCallback2 callback = (ImageCallback2) this.field1;
        String logUrl = Base64Images.shortenForLog(resolvedUrl);
        if (TraceController.isTracingStarted()) {
            HashMap<String, String> info = new HashMap<>();
            info.put("url", logUrl);
            TraceEvent.LIZJ("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE", info);
        }
        if (loader.imageService == null) {
            loader.imageService = ServiceHub.getInstance().getService(ILynxImageService.class);
        }
        ILynxImageService imageService = loader.imageService;
        if (imageService != null) {
            ImageRequestBuilder8 builder = new ImageRequestBuilder8();
            builder.url = resolvedUrl;
            builder.config = Bitmap.Config.ARGB_8888;
            builder.decodeToBitmap = true;
            builder.progressive = false;
            imageService.decodeImage(new ImageRequest4(builder), new LoaderImageCallback(logUrl, callback));
        } else {
            String error = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("load image failed with because LynxImageService is not existed, the url is :").append(logUrl));
            KryptonLogger.error("LynxKryptonLoaderServiceImpl", error);
            callback.reject(error);
        }

        TraceEvent.LJII("LYNX_KRYPTON_LOAD_WITH_IMAGE_SERVICE");
    }

    @Override
    public final void run() {
        // Any taskType outside 0 to 16 falls to default and the task does nothing.
        switch (taskType) {
            case 0: runBundle(this); break;
            case 1: runBundleAlt(this); break;
            case 2: reportEvent(this); break;
            case 3: sendLottieEvent(this); break;
            case 4: persistWorkSpec(this); break;
            case 5: reportToMonitor(this); break;
            case 6: putAwemeToDiskCache(this); break;
            case 7: putToDiskCacheAsync(this); break;
            case 8: onConnectionClosed(this); break;
            case 9: resolveDns(this); break;
            case 10: notifyDownload(this); break;
            case 11: runNotificationIntent(this); break;
            case 12: runFutureResult(this); break;
            case 13: runCanvasImage(this); break;
            case 14: runBase64ImageAsync(this); break;
            case 15: runNormalDataLoader(this); break;
            case 16: runLynxImage(this); break;
            default: break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the taskType to Object's default form, so a case 7 task prints as "7_" followed
        // by the class name, "@" and the hex hash code.
        return this.taskType + "_" + super.toString();
    }
}
