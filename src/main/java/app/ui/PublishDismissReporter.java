/*
 * Callback for the done action. It closes the panel held in the ValueBox, passes result code 1 to
 * onDone, and reports done to AnalyticsReporter4 with the edit model's details, including draft id
 * and music id. Both invoke arguments are ignored.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.intro.TuxPanel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PublishDismissReporter extends Lambda implements Function2 {
    public final ValueBox<TuxPanel> $unFriendlyResultWindow;
    public final Function1<Integer, Unit> $onDone;
    public final VideoPublishEditModel $this_apply;
    public final String $creationTag;
    public final int $returnForAllFrame;

    public PublishDismissReporter(ValueBox<TuxPanel> valueBox, Function1<? super Integer, Unit> function1, VideoPublishEditModel videoPublishEditModel, String str, int i) {
        super(2);
        this.$unFriendlyResultWindow = valueBox;
        this.$onDone = (Function1<Integer, Unit>) function1;
        this.$this_apply = videoPublishEditModel;
        this.$creationTag = str;
        this.$returnForAllFrame = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The box may still be empty when this runs, and a null element just skips the dismissal.
        // dismissAllowingStateLoss lets the panel close even after the host's state has been
        // saved.
        DialogFragment dialogFragment = (DialogFragment) this.$unFriendlyResultWindow.element;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        // A null onDone skips only the code; the report still goes out.
        Function1<Integer, Unit> function1 = this.$onDone;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(1));
        }
        String shootWay = this.$this_apply.mShootWay;
        AnalyticsReporter4.INSTANCE.reportDone(this.$returnForAllFrame, this.$this_apply.getVideoLength(), AudioCopyrightHelper2.isMusicCopyrighted(this.$this_apply, false, false) ? 1 : 0, this.$this_apply.getCreationId(), shootWay == null ? "" : shootWay, String.valueOf(this.$this_apply.getDraftId()), this.$creationTag, ContentInfoUtils.getContentTypeStr(this.$this_apply), ContentInfoUtils.getContentSourceType(this.$this_apply), this.$this_apply.getMusicId());
        return Unit.INSTANCE;
    }
}
