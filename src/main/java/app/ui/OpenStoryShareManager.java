/*
 * Photo flavor of the story-sharing base manager. It reads addToStoryPhotoData from the DSL and
 * hands image preparation to OpenStoryImageProcessor. buildShareIntent turns the prepared canvas
 * data into an edit Intent. That Intent carries the creation id, shoot way and workspace, and an
 * edit model holding the canvas data. It also holds a preview sized to the screen, with a video
 * path in the workspace and the configured default duration. Mention stickers are added when the
 * photo input has mentions.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import java.util.List;

import kotlin.Pair;

public final class OpenStoryShareManager extends OpenStoryBaseManager<AddToStoryPhotoInputData> {
    public final OpenStoryImageProcessor shareImageProcessor = new OpenStoryImageProcessor();

    @Override
    public final AddToStoryPhotoInputData extractData(OpenStoryComposerDsl dsl) {
        return dsl.addToStoryPhotoData;
    }

    @Override
    public final String getEmptyDataMessage() {
        return "No photo sharing data provided";
    }

    @Override
    public final Object prepareShareData(Context context, AddToStoryPhotoInputData photoData, CreativeInfo info, Continuation completion) {
        // Suspend-style call: it returns either the prepared data or the suspension marker, and
        // passes the completion through unchanged.
        return shareImageProcessor.prepareShareImageData(context, photoData, info, completion);
    }

    @Override
    public final Intent buildShareIntent(CreativeInfo info, Object shareData, OpenStoryComposerDsl dsl, AddToStoryPhotoInputData photoData) {
        // shareData must be the CanvasVideoData that prepareShareData produced, or this cast
        // throws.
        CanvasVideoData data = (CanvasVideoData) shareData;
        OpenStoryBasicModel basic = dsl.basic;
        String shootWay = basic != null ? basic.shootWay : null;
        // mentions is read without a null check, so photo input must always carry a list, even an
        // empty one.
        List<MentionInfo> mentions = photoData.mentions;
        Intent intent = new Intent();
        // A model must be attached before any getModel call below, since every later edit goes
        // into that attached model.
        EditModelIntentHelper.attachModel(intent, EditModelIntentHelper.createModel());
        Workspace workspace = WorkspaceFactory.fromCreativeInfo(info);
        intent.putExtra("creation_id", info.getCreationId());
        intent.putExtra("shoot_way", shootWay);
        EditModelIntentHelper.getModel(intent).canvasVideoData = data;
        EditModelIntentHelper.getModel(intent).workspace = workspace;
        // The workspace goes both into the model and into its own extra.
        intent.putExtra("workspace", workspace);
        DisplayMetrics displayMetrics = AppResources.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        long defaultDuration = DurationSettings.get().defaultDuration;
        // Screen width and height are used as the video dimensions, and duration comes from
        // DurationSettings.
        VideoFileInfo fileInfo = new VideoFileInfo(widthPixels, heightPixels, defaultDuration, 30, 0, -1, -1, -1, 30);
        // Output path of the composed story video inside the workspace
        String videoPath = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                .append(CreativeServiceProvider.get().getToolsService().getPathService().getWorkspacePath(info, PathType.CONCAT, "", true))
                .append(StringPool.get(".mp4")));
        FileHelper.prepare(new FileEntry(videoPath));
        // The preview is built from a single segment that points at the prepared video path.
        EditPreviewInfo previewInfo = new EditPreviewInfoBuilder(widthPixels, heightPixels, 12).build(new EditVideoSegment(videoPath, null, fileInfo));
        EditModelIntentHelper.getModel(intent).editModel.editPreviewInfo = previewInfo;
        // Stickers are skipped for an empty list; otherwise they are placed using the current
        // screen pixel size.
        if (!mentions.isEmpty()) {
            DisplayMetrics metrics = AppResources.getResources().getDisplayMetrics();
            List stickers = MentionStickerFactory.createStickers(mentions, new Pair<>(metrics.widthPixels, metrics.heightPixels));
            EditModelIntentHelper.getModel(intent).stickerModel.mentionStickerModel.addAll(stickers);
        }
        return intent;
    }
}
