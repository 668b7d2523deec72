/*
 * Coroutine body that, when run, launches an ExtractMusicTask for the chosen media model and
 * intent. The task runs as a new coroutine in the scope this body was started in. create stores
 * that scope argument in the new instance. invokeSuspend hands the scope to
 * CoroutineLauncher4.launch$default, so the extraction runs on its own and this body returns right
 * after launching, without waiting for it.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import X._02mF;
import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ExtractMusicChosenResultImpl$onChosenResult$extractTask$1", f = "ExtractMusicChosenResultImpl.kt", l = {}, m = "invokeSuspend")
public final class ExtractMusicChosenJob extends _0mlP implements Function2 {
    public final ChosenResultHandler handler;
    public final Intent intent;
    public final MediaModel model;
    // Set only by create. An instance made directly by the constructor has a null scope when
    // invokeSuspend casts it.
    public Object scope;

    public ExtractMusicChosenJob(ChosenResultHandler chosenResultHandlerImpl, MediaModel mediaModel, Intent intent, _03KS<? super ExtractMusicChosenJob> continuation) {
        super(2, (_03KS) continuation);
        this.handler = chosenResultHandlerImpl;
        this.model = mediaModel;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create so the first argument is saved as the scope before the body runs.
        return ((ExtractMusicChosenJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        ExtractMusicChosenJob extractMusicChosenJob = new ExtractMusicChosenJob(this.handler, this.model, this.intent, (_03KS) continuation);
        extractMusicChosenJob.scope = obj;
        return (_03KS<Unit>) (_03KS) extractMusicChosenJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExtractMusicChosenResultImpl@a0f0.onChosenResult$extractTask$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // Both nulls plus the mask 3 (bits 1 and 2) mark the first two launch parameters as
        // defaulted. Only the task itself is passed explicitly.
        CoroutineLauncher4.launch$default((_02mF) this.scope, null, null, new ExtractMusicTask(this.handler, this.model, this.intent, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExtractMusicChosenResultImpl@a0f0.onChosenResult$extractTask$1");
        return unit;
    }
}
