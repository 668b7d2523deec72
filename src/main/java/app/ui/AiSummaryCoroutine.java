/*
 * Coroutine body that starts AI summary work for text-to-image generation when a setting flag is
 * on and the edit model's fromCommentId is non-empty. create makes a fresh instance carrying the
 * same model and generator and stores the scope value in resultValue. invoke builds that instance
 * and runs invokeSuspend at once. invokeSuspend checks both conditions and, if they pass, stores
 * the model on the generator and launches an AiSummaryWorker in the scope, keeping launch's return
 * value in textTemplateHelper.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMeta(
        c = "com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator$triggerAISummary$2",
        f = "Text2ImageGenerator.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AiSummaryCoroutine extends _0mlP implements Function2 {
    // Set by create to the scope argument; invokeSuspend reads it back as the
    // CoroutineContextHolder that the worker is launched in.
    public Object resultValue;
    public final VideoPublishEditModel videoModel;
    public final Text2ImageGenerator generator;

    public AiSummaryCoroutine(VideoPublishEditModel videoModel, Text2ImageGenerator generator, _03KS<? super AiSummaryCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.videoModel = videoModel;
        this.generator = generator;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        AiSummaryCoroutine coroutine;
        coroutine = new AiSummaryCoroutine(this.videoModel, this.generator, (_03KS) continuation);
        coroutine.resultValue = value;
        return (_03KS) coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AiSummaryCoroutine) this.create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both return paths below call TraceLogger.end with this same label, so begin and end stay
        // paired on normal exit.
        TraceLogger.begin("Text2ImageGenerator@4a7d.triggerAISummary$2");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) resultValue;

        // If either condition fails, nothing is launched and the method only ends the trace and
        // returns Unit.
        if ((Boolean) BackoffConfig.setting.getValue() && this.videoModel.creativeModel.text2ImageModel.fromCommentId.length() != 0) {
            // The model is stored on the generator before launch, so the worker sees it from its
            // first step.
            generator.editModel = videoModel;
            Text2ImageGenerator generator2 = generator;
            generator2.textTemplateHelper = CoroutineLauncher6.launch(coroutineScope, null, null, new AiSummaryWorker(this.videoModel, generator2, null), 3);
            Unit unit = Unit.LIZ;
            TraceLogger.end("Text2ImageGenerator@4a7d.triggerAISummary$2");
            return unit;
        }

        Unit unit = Unit.LIZ;
        TraceLogger.end("Text2ImageGenerator@4a7d.triggerAISummary$2");
        return unit;
    }
}
