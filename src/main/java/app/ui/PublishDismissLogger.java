package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Same report as PublishDismissTracker, with $logPosition in the position slot.
 */
public final class PublishDismissLogger implements DialogInterface.OnDismissListener {
    public final String $creationTag;
    public final int $logPosition;
    public final VideoPublishEditModel $this_apply;

    public PublishDismissLogger(int i, VideoPublishEditModel videoPublishEditModel, String str) {
        this.$logPosition = i;
        this.$this_apply = videoPublishEditModel;
        this.$creationTag = str;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String shootWay = this.$this_apply.mShootWay;
        AnalyticsReporter4.INSTANCE.reportDismiss(this.$this_apply.getCreationId(), shootWay == null ? "" : shootWay, this.$creationTag, ContentInfoUtils.getContentTypeStr(this.$this_apply), this.$logPosition, this.$this_apply.getVideoLength(), AudioCopyrightHelper2.isMusicCopyrighted(this.$this_apply, false, false) ? 1 : 0, ContentInfoUtils.getContentSourceType(this.$this_apply));
    }
}
