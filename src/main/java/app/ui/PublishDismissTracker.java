package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Reports a dismiss event whenever the dialog closes, for any reason. It does not call any onDone.
 */
public final class PublishDismissTracker implements DialogInterface.OnDismissListener {
    public final String $creationTag;
    public final int $returnForAllFrame;
    public final VideoPublishEditModel $this_apply;

    public PublishDismissTracker(int i, VideoPublishEditModel videoPublishEditModel, String str) {
        this.$returnForAllFrame = i;
        this.$this_apply = videoPublishEditModel;
        this.$creationTag = str;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String shootWay = this.$this_apply.mShootWay;
        AnalyticsReporter4.INSTANCE.reportDismiss(this.$this_apply.getCreationId(), shootWay == null ? "" : shootWay, this.$creationTag, ContentInfoUtils.getContentTypeStr(this.$this_apply), this.$returnForAllFrame, this.$this_apply.getVideoLength(), AudioCopyrightHelper2.isMusicCopyrighted(this.$this_apply, false, false) ? 1 : 0, ContentInfoUtils.getContentSourceType(this.$this_apply));
    }
}
