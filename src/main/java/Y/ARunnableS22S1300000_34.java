/*
 * Packs two deferred tasks into one Runnable that is picked by an int. Case 0 finishes a GPU
 * probe. It stores the reported GPU name in a static field and in a key-value store, passes the
 * name to a callback that is held by reference when that callback is still alive, and then removes
 * the probe's GLSurfaceView from its container. Case 1 builds a JSON payload for a red-dot display
 * event from a notice, an enter-from string and a list, and sends it to the event tracker under
 * "ttinfra_reddot_show".
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.ViewUtils5;
import X.TextValueSetter;
import X.KeyValueStore11;
import X.EnterFromHelper;
import X.TabType15;
import X.EventTracker43;
import X.RedDotMobReporter;
import X.RedDotNotice;
import X.GpuInfoFetcher;
import X.GpuInfoSurfaceCallback;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.util.List;

import org.json.JSONObject;

public class ARunnableS22S1300000_34 implements Runnable {
    public final int $t;
    public Object l1;
    public String s0;
    public Object l2;
    public Object l3;

    /**
     * Arguments map in order to l1, s0, l2 and l3. Each case casts these fields to different
     * types, so the case number and the argument types must agree.
     */
    public ARunnableS22S1300000_34(Object obj, String str, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l1 = obj;
        this.s0 = str;
        this.l2 = obj2;
        this.l3 = obj3;
    }

    public static final void run$0(ARunnableS22S1300000_34 runnable) {
        GpuInfoSurfaceCallback callback = (GpuInfoSurfaceCallback) runnable.l1;
        String str4 = runnable.s0;
        Activity activity = (Activity) runnable.l2;
        GLSurfaceView gLSurfaceView = (GLSurfaceView) runnable.l3;
        // getClass() is only there to fail fast with a NullPointerException when the callback is
        // null. Because this case has no try/catch, that exception and any other escape to the
        // caller, and TraceLogger.end is skipped.
        callback.getClass();
        TraceLogger.begin("GpuInfoFetcher@b261.getGpuInfo$1$onSurfaceCreated$1L");
        TextValueSetter textValueSetter = null;
        // A null name skips storing and notifying, but the surface view is still removed below, so
        // the probe view never stays in the layout.
        if (str4 != null) {
            GpuInfoFetcher.gpuName = str4;
            KeyValueStore11 keyValueStore = KeyValueStore11.get(activity);
            // The name is written under the "hardware_info_gpu_name" key, and apply() commits it
            // after the static field has already been updated.
            keyValueStore.put(str4, "hardware_info_gpu_name");
            keyValueStore.apply();
            Reference reference = callback.fetcher.callbackRef;
            if (reference != null) {
                // Both references may have been cleared. A cleared reference or a null get() skips
                // that step without an error.
                textValueSetter = (TextValueSetter) reference.get();
            }
            GpuInfoFetcher gpuInfoFetcher = callback.fetcher;
            String str5 = GpuInfoFetcher.gpuName;
            gpuInfoFetcher.getClass();
            // The setter receives the static gpuName, which was just assigned from str4, so it
            // gets the same value.
            if (textValueSetter != null) {
                textValueSetter.setValue(str5);
            }
        }
        Reference reference2 = callback.fetcher.containerRef;
        if (reference2 != null) {
            ViewGroup viewGroup = (ViewGroup) reference2.get();
            if (viewGroup != null) {
                ViewUtils5.removeChild(gLSurfaceView, viewGroup);
            }
        }
        TraceLogger.end("GpuInfoFetcher@b261.getGpuInfo$1$onSurfaceCreated$1L");
    }

    public static final void run$1(ARunnableS22S1300000_34 runnable) {
        TraceLogger.begin("RedDotMobReporter@a285.reportRedDotShow$1");
        // reportRedDotShow rethrows JSON failures unchecked, so they reach the filter below like
        // any other throwable.
        try {
            runnable.reportRedDotShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("RedDotMobReporter@a285.reportRedDotShow$1");
    }

    /**
     * In this case s0 is the enter-from value, l1 is the RedDotNotice, l2 is the reporter and l3
     * is the list whose entries are added through appendListParams.
     */
    public final void reportRedDotShow() {
        try {
            JSONObject jSONObject = new JSONObject();
            String str2 = this.s0;
            RedDotNotice redDotNotice = (RedDotNotice) this.l1;
            RedDotMobReporter redDotMobReporter = (RedDotMobReporter) this.l2;
            List list = (List) this.l3;
            // Keys are written in order, so a later put with the same key, whether from the helper
            // calls or extraParams, replaces an earlier value.
            jSONObject.put("enter_from", str2);
            jSONObject.put("notice_id", redDotNotice.info.getNoticeId());
            redDotMobReporter.getClass();
            RedDotMobReporter.appendNoticeParams(jSONObject, redDotNotice);
            redDotNotice.info.extraParams.fillParams(jSONObject);
            EnterFromHelper enterFromHelper = EnterFromHelper.INSTANCE;
            TabType15 tabType = redDotNotice.tab;
            enterFromHelper.getClass();
            jSONObject.put("tab_name", EnterFromHelper.getTabName(tabType));
            RedDotMobReporter.appendListParams(list, jSONObject);
            jSONObject.put("scene", redDotNotice.info.scene.getValue());
            jSONObject.put("is_reduce", redDotNotice.info.reduce.getValue());
            // A debug line such as "[notice id] ttinfra_reddot_show: {...}" is built from the
            // finished JSON before the event is sent.
            StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append('[').append(((RedDotNotice) this.l1).info.getNoticeId())
                    .append("] ttinfra_reddot_show: ").append(jSONObject));
            EventTracker43.onEvent("ttinfra_reddot_show", jSONObject);
        } catch (Throwable th) {
            // rethrow$ lets a checked exception such as JSONException leave a method that declares
            // no checked exceptions.
            throw rethrow$(th);
        }
    }

    @Override
    public final void run() {
        // $t selects which of the merged bodies runs
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, and the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
