/*
 * Wraps one of four deferred tasks in a Runnable: logging a creative's submit/hit counts and
 * dropping its record, reporting a WebView's request-interception status, passing an XHR result to
 * page JavaScript, or appending a line to a fragment's log text. The constructor's integer picks
 * the task, and run() sends it to a static wrapper that opens a trace section, calls the task
 * method and then closes the section. target, firstArg and secondArg mean different things per
 * task, so the caller must pass a target of the type that task casts to. Throwables the filter
 * accepts are swallowed; all others propagate.
 */
package Y;

import X.BaseEventLogger;
import X.CommerceLandPageTTWebModule;
import X.CreativeInfo2;
import X.DefaultLogger;
import X.EventLogger4;
import X.EventParams6;
import X.ExceptionFilter;
import X.JsValueCallback;
import X.LandPageLog;
import X.LandPageLogEvent;
import X.Logger14;
import X.MinisPopupStore;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.UrlUtils5;

import android.webkit.WebView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.compliance.sandbox.webview.TTHYBRIDXHR;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public class ARunnableS6S2100000_16 implements Runnable {
    // Selects which task run() performs.
    public final int switchTag;
    /**
     * Cast per task: CreativeInfo2 for tag 0 (may be null), WebView for 1, TTHYBRIDXHR for 2,
     * MiniGameFragment for 3.
     */
    public Object target;
    public String firstArg;
    public String secondArg;

    /**
     * Fixes firstArg to "minis-MiniGameFragment", which becomes the line label when tag 3 runs
     * updateLogText.
     */
    public ARunnableS6S2100000_16(MiniGameFragment fragment, String str, int i) {
        this.switchTag = i;
        this.target = fragment;
        this.firstArg = "minis-MiniGameFragment";
        this.secondArg = str;
    }

    public ARunnableS6S2100000_16(Object obj, String str, String str2, int i) {
        this.switchTag = i;
        this.target = obj;
        this.firstArg = str;
        this.secondArg = str2;
    }

    /**
     * TraceLogger.end is reached only when the task returns or its throwable is swallowed; a
     * rethrow leaves it uncalled.
     */
    public static final void runOnExitWebPage(ARunnableS6S2100000_16 runnable) {
        TraceLogger.begin("CommerceLandPageTTWebModule@fad7.onExitWebPage$1");
        try {
            runnable.onExitWebPage();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommerceLandPageTTWebModule@fad7.onExitWebPage$1");
    }

    public static final void runResetStatus(ARunnableS6S2100000_16 runnable) {
        TraceLogger.begin("TTHYBRIDXHR$Companion@50df.resetStatus$2");
        try {
            runnable.resetStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("TTHYBRIDXHR$Companion@50df.resetStatus$2");
    }

    public static final void runXhrCallback(ARunnableS6S2100000_16 runnable) {
        TraceLogger.begin("TTHYBRIDXHR@9107.xhrCallback$2");
        try {
            runnable.xhrCallback();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("TTHYBRIDXHR@9107.xhrCallback$2");
    }

    public static final void runUpdateLogText(ARunnableS6S2100000_16 runnable) {
        TraceLogger.begin("MiniGameFragment@6eb9.updateLogText$2");
        try {
            runnable.updateLogText();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("MiniGameFragment@6eb9.updateLogText$2");
    }

    // Logs the submit/hit counts recorded for the creative and clears its record.
    public final void onExitWebPage() {
        CreativeInfo2 creativeInfo = (CreativeInfo2) this.target;
        String realCreativeIdStr;
        // A null creative or a null id both fall back to the empty-string key, so the lookup below
        // still runs.
        if (creativeInfo == null || (realCreativeIdStr = creativeInfo.getRealCreativeIdStr()) == null) {
            realCreativeIdStr = "";
        }
        Map<String, Pair<Set<String>, Set<String>>> records = CommerceLandPageTTWebModule.submitHitRecords;
        // The first set in the pair is counted as submits and the second as hits.
        Pair<Set<String>, Set<String>> pair = records.get(realCreativeIdStr);
        if (pair != null) {
            String schema = this.firstArg;
            String extra = this.secondArg;
            int size = pair.getFirst().size();
            int size2 = pair.getSecond().size();
            // Hit ratio, e.g. 4 submits and 3 hits give 3.0 / 4 = 0.75; the zero check keeps 0.0
            // instead of NaN or Infinity when nothing was submitted.
            double d = 0.0d;

            if (size != 0)
                d = ((1.0d * size2) / size);

            Logger14 logger14 = Logger14.INSTANCE;
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("submit=");
            builder.append(size);
            builder.append(", hit=");
            builder.append(size2);
            builder.append(", schema:");
            builder.append(schema);
            // Produces, for example, "submit=4, hit=3, schema:<firstArg>".
            Logger14.logDefault(logger14, StringBuilderUtils.release(builder), null, "CommerceLandPageTTWebModule_", 2);
            BaseEventLogger logger = new DefaultLogger();
            logger.log(LandPageLog.SUBMIT_EVENT, new LandPageLogEvent(schema, creativeInfo, extra, size, size2, d));
            // Removed only after logging, so each stored record is reported once per exit.
            records.remove(realCreativeIdStr);
        }
    }

    /**
     * Builds a monitor event from the WebView in target, with firstArg as the url and secondArg as
     * the scene.
     */
    public final void resetStatus() {
        EventParams6 product = new EventParams6();
        product.params.put("url", this.firstArg);
        product.params.put("web_url", UrlUtils5.getUrl((WebView) this.target));
        product.params.put("status", UrlUtils5.isInterceptEnabled((WebView) this.target) ? 1 : 0);
        TTHYBRIDXHR xhr = UrlUtils5.getXhr((WebView) this.target);
        // A WebView without an XHR helper reports 0, the same as hooking not being disabled.
        product.params.put("disable_hook_js", xhr != null ? (xhr.disableHookJs ? 1 : 0) : 0);
        product.params.put("scene", this.secondArg);
        // The intercept type is sent as its string form, unlike the integer status flags.
        product.params.put("type", String.valueOf(UrlUtils5.getInterceptType((WebView) this.target)));
        EventLogger4.monitorStatus("webview_ttnet_intercept_status", "", product.build());
    }

    // Hands the XHR result back to the page's JavaScript callback.
    public final void xhrCallback() {
        ((TTHYBRIDXHR) this.target).webView.evaluateJavascript(
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("!function(){window.imy_realxhr_callback(\"").append(this.firstArg)
                        .append("\", JSON.parse(decodeURIComponent(\"").append(this.secondArg)
                        .append("\")))}()")),
                JsValueCallback.INSTANCE);
    }

    /**
     * Appends "\n<firstArg>: <secondArg>" to pageTag; the text grows even while the log panel is
     * off, and the view shows it all once it is enabled and present.
     */
    public final void updateLogText() {
        ((MiniGameFragment) this.target).pageTag = StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append(((MiniGameFragment) this.target).pageTag).append('\n')
                .append(this.firstArg).append(": ").append(this.secondArg));
        if (MinisPopupStore.isLogPanelEnabled()) {
            MiniGameFragment miniGameFragment = (MiniGameFragment) this.target;
            TextView textView = miniGameFragment.logTextView;
            if (textView != null) {
                textView.setText(miniGameFragment.pageTag);
            }
        }
    }

    @Override
    public final void run() {
        // Tags other than 0 to 3 do nothing.
        switch (this.switchTag) {
            case 0:
                runOnExitWebPage(this);
                return;
            case 1:
                runResetStatus(this);
                return;
            case 2:
                runXhrCallback(this);
                return;
            case 3:
                runUpdateLogText(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the tag so instances with different tasks can be told apart in logs.
        return switchTag + "_" + super.toString();
    }
}
