package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PublishCancelReporter extends Lambda implements Function2 {
    public final String $creationTag;
    public final Function1<Integer, Unit> $onDone;
    public final int $returnForAllFrame;
    public final VideoPublishEditModel $this_apply;

    public PublishCancelReporter(int i, VideoPublishEditModel videoPublishEditModel, String str, Function1 function1) {
        super(2);
        this.$returnForAllFrame = i;
        this.$onDone = function1;
        this.$this_apply = videoPublishEditModel;
        this.$creationTag = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1<Integer, Unit> function1 = this.$onDone;
        // A null onDone skips only the code; the report is still sent.
        if (function1 != null) {
            function1.invoke(Integer.valueOf(3));
        }
        String shootWay = this.$this_apply.mShootWay;
        AnalyticsReporter4.INSTANCE.reportCancel(this.$this_apply.getCreationId(), shootWay == null ? "" : shootWay, this.$creationTag, ContentInfoUtils.getContentTypeStr(this.$this_apply), this.$returnForAllFrame, this.$this_apply.getVideoLength(), AudioCopyrightHelper2.isMusicCopyrighted(this.$this_apply, false, false) ? 1 : 0, ContentInfoUtils.getContentSourceType(this.$this_apply));
        return Unit.INSTANCE;
    }
}
