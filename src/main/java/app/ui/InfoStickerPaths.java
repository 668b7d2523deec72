/*
 * Turns the stickers of an InfoStickerModel into TrackClip entries in the editor session's track
 * manager and returns their clip ids in the order the clips were added. Both methods resolve each
 * sticker's file, falling back to the model's draft directory. They read only the image bounds to
 * get its aspect ratio, then size the clip height from the sticker width, that aspect and the
 * editor's canvas ratio. collectImagePaths copies the rotation unchanged. collectInteractPaths
 * negates the rotation, skips subtitles, falls back on unreadable bounds and stops once the player
 * is no longer ready.
 */
package app.ui;

import android.graphics.BitmapFactory;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds the image stickers stored on an [InfoStickerModel] as clips to the
 * editor session and returns the ids of the added clips.
 */
public final class InfoStickerPaths {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Adds the image-layer stickers of [infoStickerModel]. Text stickers are skipped
     * for guest users; stickers whose file is missing are logged and skipped.
     */
    public static List collectImagePaths(InfoStickerModel infoStickerModel, EditorState3 editorState) {
        // Ids are collected in the order clips are added. When any precondition below fails, the
        // list comes back empty, never null.
        ArrayList clipIds = new ArrayList<>();
        EditorSession session;
        // The session is resolved only for a non-null state, so a null editorState leaves it null
        // and the result empty.
        if (editorState != null) {
            session = NleModelProvider.resolveSession(editorState);
        } else {
            session = null;
        }
        if (infoStickerModel != null) {
            List<StickerItemModel> stickers = infoStickerModel.stickers;
            // All of these must hold or no clip is added: a non-empty sticker list, a non-null
            // state, a ready player and a resolved session.
            if (stickers != null && !stickers.isEmpty() && editorState != null && PlayerUtils.isPlayerReady(editorState) && session != null) {
                for (StickerItemModel sticker : infoStickerModel.stickers) {
                    // This parses as (guest && text) || !imageLayer, so non-image stickers are
                    // always skipped and text stickers only for guest users.
                    if (NotLoggedInGate.isGuestUser() && sticker.isTextSticker() || !sticker.isImageStickerLayer) {
                        continue;
                    }
                    String path = sticker.path;
                    // Stickers with a null path are skipped without any log.
                    if (path != null) {
                        String filePath;
                        // An existing stored path is used as is. Otherwise the file is looked up
                        // in infoStickerDraftDir under the name LocalFile reports for the stored
                        // path.
                        if (FileUtils4.exists(path)) {
                            filePath = sticker.path;
                        } else {
                            StringBuilder sb = StringBuilderUtils.newBuilder().append(infoStickerModel.infoStickerDraftDir).append(File.separator);
                            String stickerPath = sticker.path;
                            filePath = StringBuilderUtils.build(sb.append(new LocalFile(stickerPath).getName()));
                        }
                        // A file missing in both places is logged as an error, with the sticker in
                        // the message, and only that sticker is skipped; the loop continues.
                        if (!FileUtils4.exists(filePath)) {
                            GuideSettingsStore.clear();
                            LogTag11 tag = LogTag11.TAG;
                            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("infoSticker not exist ").append(sticker));
                            ToolsLog.error(tag, "addInteractStickers error", new Exception(message));
                            continue;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight
                        // without allocating pixel memory.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        // The aspect is height over width: a 1080x1920 image gives 1920/1080 ≈
                        // 1.778.
                        float f = options.outHeight * 1.0f / options.outWidth;
                        TrackClip clip = new TrackClip(false, 15);
                        clip.path = filePath;
                        clip.width = sticker.w;
                        // Example: width 0.5, aspect 1.778 and canvas ratio 0.5625 give a height
                        // of 0.5 × 1.778 × 0.5625 = 0.5.
                        clip.height = clip.width * f * session.holder.getEditorState().getCanvasRatio();
                        // Position, scale, rotation, timing and layer weight are copied from the
                        // sticker unchanged.
                        clip.offsetX = sticker.currentOffsetX;
                        clip.offsetY = sticker.currentOffsetY;
                        clip.scale = sticker.scale;
                        clip.rotateAngle = sticker.rotateAngle;
                        clip.startTime = sticker.startTime;
                        clip.endTime = sticker.endTime;
                        clip.layerWeight = sticker.layerWeight;
                        session.getTrackManager().addClip(clip);
                        // The id is checked after addClip. A null id therefore throws
                        // IllegalArgumentException with this clip already added, and the ids
                        // gathered so far are never returned.
                        String clipId = clip.id;
                        if (clipId == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        clipIds.add(clipId);
                    }
                }
            }
        }
        return clipIds;
    }

    /**
     * Adds the image-layer stickers of [model], skipping subtitles and missing files.
     * Stops as soon as the player is no longer ready; the rotation is negated.
     */
    public static List collectInteractPaths(InfoStickerModel model, EditorState3 state) {
        ArrayList result = new ArrayList<>();
        if (model != null) {
            List<StickerItemModel> stickers = model.stickers;
            // A null or empty sticker list, or a player that is not ready, returns the empty list
            // before any session is resolved.
            if (stickers != null && !stickers.isEmpty() && PlayerUtils.isPlayerReady(state)) {
                EditorSession player = NleModelProvider.resolveSession(state);
                // Once the player is ready, a missing session throws instead of giving an empty
                // result.
                if (player == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                for (StickerItemModel sticker : model.stickers) {
                    // Readiness is checked again for each sticker. At the first failed check the
                    // loop breaks and the ids collected so far are returned.
                    if (!PlayerUtils.isPlayerReady(state)) {
                        break;
                    }
                    // Null entries in the sticker list are skipped.
                    if (sticker == null) {
                        GuideSettingsStore.clear();
                        continue;
                    }
                    // Subtitle and subtitle-rule stickers are excluded. The guest text-sticker
                    // rule of collectImagePaths does not apply here.
                    if (!sticker.isSubtitle() && !sticker.isSubtitleRule()) {
                        String path;
                        if (FileUtils4.exists(sticker.path)) {
                            path = sticker.path;
                        } else {
                            StringBuilder newBuilder = StringBuilderUtils.newBuilder().append(model.infoStickerDraftDir).append(File.separator);
                            String stickerPath = sticker.path;
                            path = StringBuilderUtils.build(newBuilder.append(new LocalFile(stickerPath).getName()));
                        }
                        // Files missing in both places are skipped here without logging.
                        if (!FileUtils4.exists(path)) {
                            GuideSettingsStore.clear();
                            continue;
                        }
                        // The image-layer check runs after file resolution, so a non-image sticker
                        // whose file exists still adds no clip.
                        if (sticker.isImageStickerLayer) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            int outHeight = options.outHeight;
                            int outWidth;
                            float aspect;
                            // Failed decoding or a zero dimension leaves non-positive bounds. In
                            // that case a fixed aspect of about 1.778 is used, which avoids
                            // dividing by zero.
                            if (outHeight > 0 && (outWidth = options.outWidth) > 0) {
                                aspect = outHeight * 1.0f / outWidth;
                            } else {
                                aspect = 1.7777778f;
                            }
                            TrackClip clip = new TrackClip(false, 15);
                            clip.path = path;
                            clip.width = sticker.w;
                            clip.height = clip.width * aspect * player.holder.getEditorState().getCanvasRatio();
                            clip.offsetX = sticker.currentOffsetX;
                            clip.offsetY = sticker.currentOffsetY;
                            clip.scale = sticker.scale;
                            // The rotation sign is flipped here, whereas collectImagePaths copies
                            // it as is; 30 becomes -30.
                            clip.rotateAngle = -sticker.rotateAngle;
                            clip.startTime = sticker.startTime;
                            clip.endTime = sticker.endTime;
                            clip.layerWeight = sticker.layerWeight;
                            player.getTrackManager().addClip(clip);
                            // As in collectImagePaths, a null id throws after the clip has already
                            // been added.
                            String clipId = clip.id;
                            if (clipId == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            result.add(clipId);
                        }
                    }
                }
                return result;
            }
        }
        return result;
    }
}
