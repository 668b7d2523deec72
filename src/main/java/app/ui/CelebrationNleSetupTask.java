/*
 * Finishes setting up a celebration preview scene once an NLEModel has been produced.
 * NleModelCallback builds it with the start time, model, refresh flag and completion callback, and
 * posts it through EventBus2. It logs how long has passed since the start time and reports a null
 * model with a toast and an error report. It applies a non-null model to the pager adapter's
 * template preview scene, then calls onDone when one was given, whether or not the model was null.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene;
import com.ss.android.ugc.tiktok.lite.R;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CelebrationNleSetupTask extends _0mlQ implements Function0 {

    public final long startTime;
    public final NLEModel $nleModel;
    public final Function0<Unit> $onDone;
    public final boolean $shouldRefresh;
    public final CelebrationVideoTemplatePreviewScene this$0;

    public CelebrationNleSetupTask(long j, NLEModel nLEModel, CelebrationVideoTemplatePreviewScene celebrationVideoTemplatePreviewScene, boolean z, Function0<Unit> function0) {
        super(0);
        this.startTime = j;
        this.$nleModel = nLEModel;
        this.this$0 = celebrationVideoTemplatePreviewScene;
        this.$shouldRefresh = z;
        this.$onDone = function0;
    }

    @Override
    public final Object invoke() {
        // Cost is wall-clock milliseconds since startTime; for example, a start of 1000 and a
        // current time of 1250 log 250 ms.
        ToolsLog.log(LogTag4.TAG, "OnThisDayVideoPreviewScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start set nle in main thread, cost = ").append(System.currentTimeMillis() - this.startTime).append(" ms")));
        // A null model does not return early: after the toast and the report, the method still
        // reaches the onDone call.
        if (this.$nleModel == null) {
            Activity activity = this.this$0.mActivity;
            // The toast needs the scene's activity, so it is skipped when mActivity is null, while
            // the error report still runs.
            if (activity != null) {
                ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
                toastBuilder6.setText(R.string.fdd);
                toastBuilder6.show();
            }
            ErrorReporter22.report("nle model null");
        }
        // With no pager adapter nothing is applied, but onDone still runs.
        OnThisDayPagerAdapter pagerAdapter = this.this$0.pagerAdapter;
        if (pagerAdapter != null) {
            NLEModel nLEModel = this.$nleModel;
            boolean z = this.$shouldRefresh;
            View mView = this.this$0.mView;
            // The scene's root view is passed only when it is a ViewGroup; otherwise applyNleModel
            // receives null.
            ViewGroup viewGroup = null;
            if (mView instanceof ViewGroup) {
                viewGroup = (ViewGroup) mView;
            }
            if (nLEModel != null) {
                ToolsLog.log(LogTag4.TAG, "CeleAdapter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setData: templatePreviewScene = ").append(pagerAdapter.getTemplatePreviewScene().hashCode())));
                pagerAdapter.getTemplatePreviewScene().applyNleModel(nLEModel, z, viewGroup);
            }
        }
        Function0<Unit> function0 = this.$onDone;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
