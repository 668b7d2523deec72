/*
 * Adapts one effect-fetch callback interface to three different receivers, chosen by the variant
 * passed to the constructor. Variant 0 connects a fetch to a coroutine. In that case owner is the
 * Continuation, and extra is an ObjectRef that carries any failure out. Variant 1 reacts only to
 * success, reporting the selection held in extra to an OptionCategoryViewModel. Variant 2 passes
 * start, failure and success to an EffectController3 as loading, failed and loaded marks for the
 * EffectItem9 in extra.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel;

public class EffectFetchListener9 implements IFetchEffectListener {

    /**
     * Selects the behaviour of all three callbacks. Each switch lacks a default, so any value
     * other than 0, 1 or 2 makes every callback do nothing.
     */
    public final int variant;
    public Object owner;
    public Object extra;

    public EffectFetchListener9(Object owner, Object extra, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Stores the failure in the ObjectRef before resuming, so code that continues after the
     * suspension finds the error there. The continuation itself resumes with a null value, not an
     * exception.
     */
    public static final void onFailResume(EffectFetchListener9 self, Effect effect, ExceptionResult exceptionResult) {
        ((ObjectRef) self.extra).element = exceptionResult;

        ((Continuation) self.owner).resumeWith(Result2.constructor_impl(null));
    }

    public static final void onFailNoop(EffectFetchListener9 self, Effect effect, ExceptionResult exceptionResult) { }

    public static final void onFailMarkFailed(EffectFetchListener9 self, Effect effect, ExceptionResult exceptionResult) {
        ((EffectController3) self.owner).markFailed((EffectItem9) self.extra);
    }

    public static final void onStartNoop(EffectFetchListener9 self, Effect effect) { }

    public static final void onStartNoopAgain(EffectFetchListener9 self, Effect effect) { }

    public static final void onStartMarkLoading(EffectFetchListener9 self, Effect effect) {
        ((EffectController3) self.owner).markLoading((EffectItem9) self.extra);
    }

    public static final void onSuccessResume(EffectFetchListener9 self, Object effectList) {
        ((Continuation) self.owner).resumeWith(Result2.constructor_impl(effectList));
    }

    public static final void onSuccessReportSelection(EffectFetchListener9 self, Object effectList) {
        ((OptionCategoryViewModel) self.owner).reportSelection((AnnotationSelectionData) self.extra);
    }

    public static final void onSuccessMarkLoaded(EffectFetchListener9 self, Object effectList) {
        ((EffectController3) self.owner).markLoaded((EffectItem9) self.extra);
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        switch (variant) {
            case 0: onFailResume(this, effect, exceptionResult); return;
            case 1: onFailNoop(this, effect, exceptionResult); return;
            case 2: onFailMarkFailed(this, effect, exceptionResult); return;
        }
    }

    @Override
    public final void onStart(Effect effect) {
        switch (variant) {
            case 0: onStartNoop(this, effect); return;
            case 1: onStartNoopAgain(this, effect); return;
            case 2: onStartMarkLoading(this, effect); return;
        }
    }

    @Override
    public final void onSuccess(Object effectList) {
        switch (variant) {
            case 0: onSuccessResume(this, effectList); return;
            case 1: onSuccessReportSelection(this, effectList); return;
            case 2: onSuccessMarkLoaded(this, effectList); return;
        }
    }
}
