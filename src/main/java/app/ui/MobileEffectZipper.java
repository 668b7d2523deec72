/*
 * Prepares a list of uploadable mobile effects for submission and stores it on the view model, as
 * a coroutine body that runs straight through. invoke makes a fresh copy through create, carrying
 * the input list and the view model, and runs its invokeSuspend at once. Each effect is changed in
 * place: its submission flag is turned off when its zip file is too large, and an empty zip path
 * is filled in from its icon path. The same effect objects, in input order, form a new list that
 * is both saved to usedMobileEffects and returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect;
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel$zipUsedMobileEffects$2", f = "EffectDraftSubmissionModule.kt", l = {}, m = "invokeSuspend")
public final class MobileEffectZipper extends _0mlP implements Function2 {
    public final List<UploadableMobileEffect> $effects;
    public final EffectDraftSubmissionListViewModel this$0;

    public MobileEffectZipper(List<UploadableMobileEffect> list, EffectDraftSubmissionListViewModel effectDraftSubmissionListViewModel, _03KS<? super MobileEffectZipper> continuation) {
        super(2, (_03KS) continuation);
        this.$effects = list;
        this.this$0 = effectDraftSubmissionListViewModel;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MobileEffectZipper(this.$effects, this.this$0, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MobileEffectZipper) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EffectDraftSubmissionListViewModel@533.zipUsedMobileEffects$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Iterable<UploadableMobileEffect> iterable = this.$effects;
        ArrayList arrayList = new ArrayList();
        for (UploadableMobileEffect effect : iterable) {
            // archives larger than 7 MiB cannot be submitted
            if (new LocalFile(effect.zipFilePath).length() > 7340032) {
                effect.enableSubmission = false;
            }
            // This runs after the size check, so a zip path filled in here is not measured in the
            // same pass.
            if (effect.zipFilePath.length() == 0) {
                String iconFilePath = effect.iconFilePath;
                String substring = iconFilePath.substring(0, a0.LJJIL(iconFilePath, "icon.png", 0, false, 6));
                effect.zipFilePath = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(substring).append("all.zip"));
            }
            arrayList.add(effect);
        }
        this.this$0.usedMobileEffects = arrayList;
        TraceSection.end("EffectDraftSubmissionListViewModel@533.zipUsedMobileEffects$2");
        return arrayList;
    }
}
