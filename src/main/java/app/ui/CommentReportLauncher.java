/*
 * Builds and submits a report for one comment. Uri.Builder query parameters describe the comment,
 * its author, the post, the sort channel and the locale, plus duration and volume figures for
 * audio comments. A Bundle carries the half-screen height and message type. Both go to the
 * compliance report service together with the activity.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.comment.model.CmtAudioStruct;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentAudioModel;
import com.ss.android.ugc.aweme.comment.model.Volume;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

public final class CommentReportLauncher {

    public static void reportComment(Activity activity, Aweme aweme, Comment comment, String videoOwnerId, int halfScreenHeight, String enterFrom, CommentSortType commentSortType, boolean isInternalImageComment) {
        // comment and its user are read with no null check, so both must be present; aweme may be
        // null, which leaves related_object_ids without a post id.
        String reportKey = comment.getCid();
        String uniqueId = FollowStateChecker.getUniqueId(comment.getUser());
        String authorUid = Comment.getAuthorUid(comment);
        boolean isBlockAboutYou = comment.getUser().isBlock;

        // comment_with_emoji is always "0"; channel is the key that SortKeyMapper gives for the
        // sort type.
        Uri.Builder uriBuilder = new Uri.Builder()
                .appendQueryParameter("object_id", reportKey)
                .appendQueryParameter("comment_with_emoji", "0")
                .appendQueryParameter("owner_id", authorUid)
                .appendQueryParameter("report_type", "comment")
                .appendQueryParameter("related_object_ids", aweme != null ? aweme.getAid() : null)
                .appendQueryParameter("enter_from", enterFrom)
                .appendQueryParameter("channel", SortKeyMapper.sortKeyOf(commentSortType));

        CmtAudioStruct cmtAudioStruct = comment.getAudioStruct();
        if (cmtAudioStruct != null) {
            Long audioDuration = cmtAudioStruct.getDurationMillis();
            uriBuilder.appendQueryParameter("audio_duration", audioDuration != null ? audioDuration.toString() : null);
            // The wave data is parsed and reduced to one volume number by AudioVolumeConverter;
            // this parameter is added for every comment that has an audio struct.
            uriBuilder.appendQueryParameter("audio_volume", String.valueOf(AudioVolumeConverter.calculateVolume(AudioVolumeConverter.parseWave(cmtAudioStruct.getWave()))));

            CommentAudioModel audioModel = cmtAudioStruct.getAudioModel();
            Volume volume = audioModel != null ? audioModel.getVolume() : null;
            // Original loudness and peak are added only when the audio model reports a loudness;
            // peak itself is read with no separate check.
            if (volume != null && volume.getLoudness() != null) {
                CommentAudioModel audioModel2 = cmtAudioStruct.getAudioModel();
                Volume volume2;
                Double loudness = (audioModel2 == null || (volume2 = audioModel2.getVolume()) == null) ? null : volume2.getLoudness();
                uriBuilder.appendQueryParameter("audio_ori_loudness", loudness != null ? loudness.toString() : null);
                CommentAudioModel audioModel3 = cmtAudioStruct.getAudioModel();
                Volume volume3;
                Double peak = (audioModel3 == null || (volume3 = audioModel3.getVolume()) == null) ? null : volume3.getPeak();
                uriBuilder.appendQueryParameter("audio_ori_peak_loudness", peak != null ? peak.toString() : null);
            }
        }

        uriBuilder.appendQueryParameter("locale", ServiceManager.get().getService(ISettingService.class).getAppLanguage());
        // Null or empty owner ids are left out instead of being sent as empty values.
        if (!TextUtils.isEmpty(videoOwnerId)) {
            uriBuilder.appendQueryParameter("video_owner_id", videoOwnerId);
        }

        // extraNode is serialized by JsonConverter into the single extra parameter. LJJI is called
        // with the block flag and "is_blocked", and LJJIFFI with 1 and "care_mode" only when
        // isCareMode returns true.
        JsonObject extraNode = new JsonObject();
        extraNode.addProperty("unique_id", uniqueId);
        extraNode.LJJI(isBlockAboutYou, "is_blocked");
        if (ComplianceServiceProvider.getComplianceBusinessService().isCareMode(aweme)) {
            extraNode.LJJIFFI(1, "care_mode");
        }

        uriBuilder.appendQueryParameter("extra", JsonConverter.toJson(extraNode));
        if (isInternalImageComment) {
            uriBuilder.appendQueryParameter("is_internal_image_comment", "1");
        }

        // half_screen_height is always present; message_type is added only when CommentMessageType
        // yields a non-blank value.
        Bundle reportBundle = new Bundle();
        reportBundle.putInt("half_screen_height", halfScreenHeight);
        String messageType = CommentMessageType.getMessageType(comment);
        if (CardBinValidator.isNotBlank(messageType)) {
            CoreExtensionKt.putStringArg("message_type", messageType, reportBundle);
        }

        ComplianceServiceProvider.getReportService().report(activity, uriBuilder, reportBundle);
    }
}
