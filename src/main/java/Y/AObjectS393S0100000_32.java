/*
 * Provides nine no-argument lambdas for an editing screen, selected by tag and bound to one
 * captured object. Most return a Boolean-style readiness or state answer read from an editor
 * holder, hash tag panel or edit bar presenter. Tags 4 and 5 return Unit without doing anything,
 * and tags 6 and 7 notify a pending task if one is queued. Tags outside 0 to 8 make invoke()
 * return null.
 */
package Y;

import X.CategoryFilter2;
import X.ConstantsHolder23;
import X.EditBarPresenter;
import X.EffectPager;
import X.EffectUtils9;
import X.HashTagPanel;
import X.NleVideoEditor;
import X.PanelRequestHolder;
import X.PendingTask;
import X.PendingTaskCallback;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS393S0100000_32 implements Function0 {
    public final int $t;
    public Object l0;

    public AObjectS393S0100000_32(Object l0, int i) {
        $t = i;
        this.l0 = l0;
    }

    /**
     * If a pager is present, the result depends only on its current page existing and being ready;
     * the effect utility check runs only when there is no pager.
     */
    public static final Object invoke$0(AObjectS393S0100000_32 self) {
        ConstantsHolder23 constantsHolder23 = (ConstantsHolder23) self.l0;
        EffectPager pager = constantsHolder23.pager;
        if (pager != null) {
            // A missing current page counts as not ready, and the result is boxed into a Boolean.
            return pager.getCurrentPage() != null && constantsHolder23.pager.getCurrentPage().isReady();
        }
        return EffectUtils9.isEnabled(constantsHolder23.videoModel, constantsHolder23.effectModel, constantsHolder23.timeline);
    }

    public static final Object invoke$1(AObjectS393S0100000_32 self) {
        ConstantsHolder23 constantsHolder23 = (ConstantsHolder23) self.l0;
        VideoPublishEditModel videoPublishEditModel = constantsHolder23.editModel;
        // The NLE model is taken from the editor's player wrapper; the editor field must hold an
        // NleVideoEditor, or the cast throws.
        NLEModel nleModel = ((NleVideoEditor) constantsHolder23.nleEditor).getPlayer().wrapper.getNleModel();
        return CategoryFilter2.isCategoryAllowed(videoPublishEditModel, nleModel);
    }

    public static final Object invoke$2(AObjectS393S0100000_32 self) {
        // Returns the flag's value at call time, boxed, so later changes on the panel are seen by
        // later calls.
        return ((HashTagPanel) self.l0).isNetworkError;
    }

    public static final Object invoke$3(AObjectS393S0100000_32 self) {
        // Delegates to the panel and returns its result unchanged.
        return ((HashTagPanel) self.l0).searchCurrentHashTag();
    }

    /**
     * Returns Unit without reading the captured object, so any value, including null, works for
     * this tag.
     */
    public static final Object invoke$4(AObjectS393S0100000_32 self) {
        return Unit.INSTANCE;
    }

    /**
     * Same no-op as tag 4.
     */
    public static final Object invoke$5(AObjectS393S0100000_32 self) {
        return Unit.INSTANCE;
    }

    /**
     * When nothing is pending, this returns Unit; otherwise the pending task must also be a
     * PendingTaskCallback so that onUpdateEffect can be called.
     */
    public static final Object invoke$6(AObjectS393S0100000_32 self) {
        PendingTask pendingTask = ((PanelRequestHolder) self.l0).pendingTask;
        if (pendingTask == null) {
            return Unit.INSTANCE;
        }
        ((PendingTaskCallback) pendingTask).onUpdateEffect();
        throw null;
    }

    /**
     * Same logic as tag 6, applied to the same kind of holder.
     */
    public static final Object invoke$7(AObjectS393S0100000_32 self) {
        PendingTask pendingTask2 = ((PanelRequestHolder) self.l0).pendingTask;
        if (pendingTask2 == null) {
            return Unit.INSTANCE;
        }
        ((PendingTaskCallback) pendingTask2).onUpdateEffect();
        throw null;
    }

    /**
     * Uses the same effect utility check as tag 0's fallback, but takes the video model, effect
     * model and timeline from an edit bar presenter.
     */
    public static final Object invoke$8(AObjectS393S0100000_32 self) {
        EditBarPresenter editBarPresenter = (EditBarPresenter) self.l0;
        return EffectUtils9.isEnabled(editBarPresenter.videoModel, editBarPresenter.effectModel, editBarPresenter.getTimeline());
    }

    @Override
    public final Object invoke() {
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            default:
                return null;
        }
    }
}
