/*
 * Bundles five background jobs into one Runnable, chosen by type. Each job reads two untyped
 * objects, first and second, plus a flag, and casts them to what it needs. Types 2 and 4 hand a
 * surface or surface holder to a player. Type 0 schedules a delayed feed replenish task. Type 1
 * sends a video-quality scoring action to a live player and advances a queue. Type 3 reports push
 * and deep-link events and then the main page load time. The two player constructors fix flag
 * (true for the AsyncSimPlayer2 form, false for the AsyncVideoEngine form), and the four-argument
 * constructor sets everything explicitly.
 */
package Y;

import app.ui.AppStartInfo;
import app.ui.AsyncSimPlayer2;
import app.ui.AsyncVideoEngine;
import app.ui.EventLogger24;
import app.ui.EventTracker43;
import app.ui.FeedRegisterReplenishTask;
import app.ui.PushIntentHolder;
import app.ui.ThreadDispatchHelper;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.ViewUtils5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.ab.FeedRegisterFrontierConfig;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;
import com.ss.videoarch.liveplayer.VideoLiveManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS19S0210000_23 implements Runnable {
    // Selects which task run() performs.
    public final int type;
    /**
     * Its meaning depends on type. It holds the player or engine, the FeedRegisterFrontierConfig,
     * the score queue List, or the deep-link Uri.
     */
    public Object first;
    /**
     * Its meaning depends on type. It holds the Surface or SurfaceHolder, the
     * FeedLiveStatusManagerComponent, the VideoLiveManager, or the PushIntentHolder.
     */
    public Object second;
    public boolean flag;

    /**
     * Always sets flag to true, so the type 4 setSurface call receives true.
     */
    public ARunnableS19S0210000_23(AsyncSimPlayer2 asyncSimPlayer2, Surface surface, int i) {
        this.type = i;
        this.first = asyncSimPlayer2;
        this.second = surface;
        this.flag = true;
    }

    /**
     * Runs without its own trace section or exception filter. flag is false when the engine
     * constructor was used.
     */
    public static final void setSurfaceHolder(ARunnableS19S0210000_23 aRunnableS19S0210000_23) {
        AsyncVideoEngine.setSurfaceHolderTraced((AsyncVideoEngine) aRunnableS19S0210000_23.first, (SurfaceHolder) aRunnableS19S0210000_23.second, aRunnableS19S0210000_23.flag);
    }

    public static final void sendPushAndLaunchEvent(ARunnableS19S0210000_23 aRunnableS19S0210000_23) {
        TraceLogger.begin("DeeplinkEventComponent@6d7c.sendPushAndLaunchEvent$1");
        try {
            aRunnableS19S0210000_23.reportPushAndLaunch();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DeeplinkEventComponent@6d7c.sendPushAndLaunchEvent$1");
    }

    public static final void setSurface(ARunnableS19S0210000_23 aRunnableS19S0210000_23) {
        AsyncSimPlayer2.tracedSetSurfaceWithFlag((AsyncSimPlayer2) aRunnableS19S0210000_23.first, (Surface) aRunnableS19S0210000_23.second, aRunnableS19S0210000_23.flag);
    }

    /**
     * Creates the replenish task with the same config, component and flag, then defers it by the
     * config's delayTime through ThreadDispatchHelper instead of running it now.
     */
    public static final void onParentViewCreated(ARunnableS19S0210000_23 aRunnableS19S0210000_23) {
        TraceLogger.begin("FeedLiveStatusManagerComponent@e134.onParentViewCreated$3");
        try {
            ThreadDispatchHelper.runDelayed(((FeedRegisterFrontierConfig) aRunnableS19S0210000_23.first).delayTime, new FeedRegisterReplenishTask((FeedRegisterFrontierConfig) aRunnableS19S0210000_23.first, (FeedLiveStatusManagerComponent) aRunnableS19S0210000_23.second, aRunnableS19S0210000_23.flag));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedLiveStatusManagerComponent@e134.onParentViewCreated$3");
    }

    public static final void doVQScoreTask(ARunnableS19S0210000_23 aRunnableS19S0210000_23) {
        TraceLogger.begin("VideoLiveManager@62c1.doVQScoreTask$1");
        try {
            aRunnableS19S0210000_23.runVQScoreTask();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoLiveManager@62c1.doVQScoreTask$1");
    }

    /**
     * Does nothing while the live manager has no video surface, so in that case the queue is not
     * advanced either. Otherwise it sends an action bundle that carries the manager's event
     * listener as the callback. Next it drops the head of the queue: when flag is true only if
     * more than one entry remains, and when flag is false whenever the queue is not empty. For
     * example, with flag true a queue of 1 stays at 1 and a queue of 3 shrinks to 2. The remaining
     * list is then passed back to processVQScoreQueue.
     */
    public final void runVQScoreTask() {
        VideoLiveManager videoLiveManager = (VideoLiveManager) this.second;
        if (videoLiveManager.videoSurface != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 152);
            bundle.putInt("int_value", 1);
            bundle.putInt("enable_post_effect", 1);
            ViewUtils5.putObject(bundle, "vqscore_callback", videoLiveManager.liveEventListener);
            videoLiveManager.videoSurface.performAction(bundle);
            boolean z = this.flag;
            List list = (List) this.first;
            if ((z && list.size() > 1) || (!this.flag && list.size() > 0)) {
                ListProtector.remove(list, 0);
            }
            ((VideoLiveManager) this.second).processVQScoreQueue(list, this.flag);
        }
    }

    /**
     * A push event is sent only when the link has a "label" query parameter or flag is true. The
     * last path segment of the link becomes a numeric value: a link ending in 12345 gives 12345,
     * while an empty segment becomes "0" and a non-numeric one stays at 0. When flag is true, a
     * second "detail" event is also sent, labelled from the intent's msg_from extra. The final
     * performance log runs on every path, including when no event is sent.
     */
    public final void reportPushAndLaunch() {
        Uri uri = (Uri) this.first;
        // Stays -1 unless msg_from is found and converts, so the default label is
        // click_news_alert.
        int i = -1;
        String label = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "label");
        String pushId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter((Uri) this.first, "push_id");
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter((Uri) this.first, "gd_label");
        if (label != null || this.flag) {
            JSONObject jSONObject = new JSONObject();
            String lastSegment;
            if (TextUtils.isEmpty(((Uri) this.first).getLastPathSegment())) {
                lastSegment = "0";
            } else {
                lastSegment = ((Uri) this.first).getLastPathSegment();
            }
            try {
                // A failure to put the network type is logged and the remaining fields still go
                // out with an incomplete JSON object.
                jSONObject.put("network_type", NetworkUtils.getNetworkAccessType(NetworkUtils.getNetworkType(((PushIntentHolder) this.second).context)).toUpperCase(Locale.getDefault()));
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
            long j = 0;
            try {
                j = CastLongProtector.parseLong(lastSegment);
            } catch (NumberFormatException unused) {
            }
            // Missing label or push_id values are replaced with empty strings, so the event
            // setters never receive null.
            if (label == null) {
                label = "";
            }
            if (pushId == null) {
                pushId = "";
            }
            try {
                MobClick obtain = MobClick.obtain();
                obtain.setEventName("push");
                obtain.setLabelName(label);
                obtain.setValue(pushId);
                obtain.setExtValueLong(j);
                obtain.setJsonObject(jSONObject);
                EventTracker43.onEvent(obtain);
            } catch (Exception e2) {
                ViewUtils5.logException(e2);
            }
            if (this.flag) {
                Intent intent = ((PushIntentHolder) this.second).intent;
                try {
                    try {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Object msgFrom;
                            try {
                                msgFrom = extras.get("msg_from");
                            } catch (Exception | OutOfMemoryError unused2) {
                                msgFrom = null;
                            }
                            // msg_from may arrive as a String or as an Integer. A string that is
                            // not numeric, or any other type, leaves i at -1.
                            if (msgFrom != null) {
                                if (msgFrom instanceof String) {
                                    try {
                                        i = CastIntegerProtector.parseInt((String) msgFrom);
                                    } catch (NumberFormatException unused3) {
                                    }
                                } else {
                                    try {
                                        i = ((Integer) msgFrom).intValue();
                                    } catch (ClassCastException unused4) {
                                    }
                                }
                            }
                        }
                    } catch (Exception unused5) {
                    }
                    try {
                        j = CastLongProtector.parseLong(lastSegment);
                    } catch (NumberFormatException unused6) {
                    }
                    String str = "click_news_alert";
                    // Only a msg_from value of 1 switches the detail label to click_news_notify.
                    if (i == 1) {
                        str = "click_news_notify";
                    }
                    MobClick obtain2 = MobClick.obtain();
                    obtain2.setEventName("detail");
                    obtain2.setLabelName(str);
                    obtain2.setValue(pushId);
                    obtain2.setExtValueLong(j);
                    obtain2.setJsonObject(jSONObject);
                    EventTracker43.onEvent(obtain2);
                } catch (Exception e6) {
                    ViewUtils5.logException(e6);
                }
            }
        }
        // Measures the time from the recorded app start until now. Any exception that escapes the
        // code above skips this measurement.
        long j2 = AppStartInfo.getInstance().appStartTime;
        EventLogger24.logDuration("aweme_app_performance", "main_page_time", System.currentTimeMillis() - j2);
    }

    @Override
    public final void run() {
        // Type values outside 0 to 4 make run() do nothing.
        switch (this.type) {
            case 0:
                onParentViewCreated(this);
                break;
            case 1:
                doVQScoreTask(this);
                break;
            case 2:
                setSurfaceHolder(this);
                break;
            case 3:
                sendPushAndLaunchEvent(this);
                break;
            case 4:
                setSurface(this);
                break;
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }

    /**
     * Always sets flag to false, so the type 2 setSurfaceHolder call receives false.
     */
    public ARunnableS19S0210000_23(AsyncVideoEngine asyncVideoEngine, SurfaceHolder surfaceHolder, int i) {
        this.type = i;
        this.first = asyncVideoEngine;
        this.second = surfaceHolder;
        this.flag = false;
    }

    public ARunnableS19S0210000_23(Object obj, Object obj2, boolean z, int i) {
        this.type = i;
        this.second = obj2;
        this.first = obj;
        this.flag = z;
    }
}
