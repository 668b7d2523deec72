/*
 * Callback that ignores its argument, builds a preview setting submit task from the view model,
 * enabled flag, context and fromUser flag captured at construction, and hands it to TaskRunner.run
 * before returning Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewSettingSubmitLambda extends LambdaBase implements Function1 {
    public final SubOnlyLivePreviewSettingDialogVM viewModel;
    public final boolean enabled;
    public final Context context;
    public final boolean fromUser;

    public PreviewSettingSubmitLambda(SubOnlyLivePreviewSettingDialogVM viewModel, boolean z, Context context, boolean z2) {
        super(1);
        this.viewModel = viewModel;
        this.enabled = z;
        this.context = context;
        this.fromUser = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A new task is created on each invoke, so repeated calls submit separate tasks that all
        // carry the same captured values.
        TaskRunner.run(new PreviewSettingSubmitTask(this.viewModel, this.enabled, this.context, this.fromUser));
        return Unit.INSTANCE;
    }
}
