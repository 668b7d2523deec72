/*
 * Receives the NLEModel produced for a celebration preview scene, which may be null, and stores it
 * on the scene's nleEditor. It then posts a CelebrationNleSetupTask through EventBus2 carrying the
 * same start time, refresh flag and onDone callback for the rest of the setup.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NleModelCallback extends _0mlQ implements Function1 {
    public final Function0<Unit> $onDone;
    public final boolean $shouldRefresh;

    public final long startTime;
    public final CelebrationVideoTemplatePreviewScene this$0;

    public NleModelCallback(CelebrationVideoTemplatePreviewScene celebrationVideoTemplatePreviewScene, long j, boolean z, Function0<Unit> function0) {
        super(1);
        this.this$0 = celebrationVideoTemplatePreviewScene;
        this.startTime = j;
        this.$shouldRefresh = z;
        this.$onDone = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        NLEModel nLEModel = (NLEModel) obj;
        // The editor gets the model first, even when it is null, before the setup task is posted.
        this.this$0.nleEditor.setNleModel(nLEModel);
        // The logged value is the null check, so "nleModel = true" means no model arrived.
        ToolsLog.log(LogTag4.TAG, "OnThisDayVideoPreviewScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("nleModel = ").append(nLEModel == null)));
        EventBus2.post(new CelebrationNleSetupTask(this.startTime, nLEModel, this.this$0, this.$shouldRefresh, this.$onDone));
        return Unit.INSTANCE;
    }
}
