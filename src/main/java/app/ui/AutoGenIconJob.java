/*
 * Coroutine block that starts automatic icon generation for one effect. It fetches the view
 * model's lazily provided icon generator. If one exists, it asks the generator to render the
 * remote effect by id through a VERecorderStrategy, using an icon spec mapped from the requested
 * icon type. The block returns Unit at once without suspending, and the outcome reaches the view
 * model later through EffectImgCallbackImpl, tagged with the same icon type.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IEffectConfig;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ResumableBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM$autoGenIcon$2", f = "EffectEditV2VM.kt", l = {}, m = "invokeSuspend")
public final class AutoGenIconJob extends SuspendLambdaBase implements Function2 {
    public final EffectEditV2VM viewModel;
    public final Context context;
    public final EffectIconType iconType;
    public final String effectId;

    public AutoGenIconJob(EffectEditV2VM effectEditV2VM, Context context, EffectIconType effectIconType, String str, CoroutineContinuation<? super AutoGenIconJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = effectEditV2VM;
        this.context = context;
        this.iconType = effectIconType;
        this.effectId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectEditV2VM@5973.autoGenIcon$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultChecks.throwOnFailure(obj);
        EffectIconGenerator generator = (EffectIconGenerator) this.viewModel.iconGeneratorLazy.getValue();
        // With no generator, nothing is started and no callback fires, so onIconGenerated is not
        // called for this request.
        if (generator != null) {
            generator.generate(this.context, new VERecorderStrategy(new RandomEffect(IconTypeMapper.toIconSpec(this.iconType), new IEffectConfig.RemoteEffect(this.effectId)), 5), new EffectImgCallbackImpl(this.viewModel, this.iconType));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectEditV2VM@5973.autoGenIcon$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh job bound to the given continuation and runs its body directly.
        return ((ResumableBlock) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AutoGenIconJob(this.viewModel, this.context, this.iconType, this.effectId, (CoroutineContinuation) continuation);
    }
}
