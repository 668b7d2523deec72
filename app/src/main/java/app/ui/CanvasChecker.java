package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import java.util.List;

/**
 * Questions that the editor and the publish flow ask of a post's canvas. A null canvas is no
 * canvas. The kinds are the values of {@link CanvasVideoData#getCanvasType()}: a video canvas is
 * 0 and a photo canvas 1, as the callers compare them; no file shows the codes of the other
 * kinds, so they follow in declaration order. A canvas that shares music, another user's post or
 * a comment is fixed to what it shares: it is the restricted, locked and excluded kind.
 */
public final class CanvasChecker {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_TEXT_TEMPLATE = 2;
    public static final int TYPE_LIVE_PHOTO = 3;
    public static final int TYPE_ALBUM = 4;
    public static final int TYPE_COMMENT_REPOST = 5;
    public static final int TYPE_AIGC = 6;
    public static final int TYPE_OVERLAY = 7;

    private CanvasChecker() {
    }

    public static int getCanvasType(CanvasVideoData data) {
        return data == null ? -1 : data.getCanvasType();
    }

    private static boolean isType(CanvasVideoData data, int type) {
        return data != null && data.getCanvasType() == type;
    }

    /** How many files the canvas is made from. */
    public static int getMediaCount(CanvasVideoData data) {
        List<String> sources = data == null ? null : data.getSourceInfo();
        return sources == null ? 0 : sources.size();
    }

    public static boolean isCanvas(CanvasVideoData data) {
        return data != null;
    }

    public static boolean hasCanvas(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean isCanvasData(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean hasCanvasData(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean isCanvasMode(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean isCanvasVideo(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean hasCanvasVideo(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean isCanvasEdit(CanvasVideoData data) {
        return isCanvas(data);
    }

    public static boolean isValid(CanvasVideoData data) {
        return hasCanvasSource(data);
    }

    public static boolean isCanvasReady(CanvasVideoData data) {
        return hasCanvasSource(data);
    }

    public static boolean isCanvasSupported(CanvasVideoData data) {
        return hasCanvasSource(data) && !isRestrictedCanvas(data);
    }

    public static boolean isCanvasNotAvailable(CanvasVideoData data) {
        return data == null;
    }

    public static boolean hasCanvasSource(CanvasVideoData data) {
        return getMediaCount(data) > 0;
    }

    public static boolean hasCanvasContent(CanvasVideoData data) {
        return hasCanvasSource(data);
    }

    public static boolean isCanvasEmpty(CanvasVideoData data) {
        return !hasCanvasSource(data);
    }

    public static boolean isEmptyCanvas(CanvasVideoData data) {
        return isCanvasEmpty(data);
    }

    public static boolean isSingleSourceCanvas(CanvasVideoData data) {
        return getMediaCount(data) == 1;
    }

    public static boolean isVideoCanvas(CanvasVideoData data) {
        return isType(data, TYPE_VIDEO);
    }

    public static boolean isPlayable(CanvasVideoData data) {
        return isVideoCanvas(data);
    }

    public static boolean isPhotoCanvas(CanvasVideoData data) {
        return isType(data, TYPE_PHOTO);
    }

    public static boolean isCanvasPhoto(CanvasVideoData data) {
        return isPhotoCanvas(data);
    }

    public static boolean isImageCanvas(CanvasVideoData data) {
        return isPhotoCanvas(data);
    }

    public static boolean isStaticCanvas(CanvasVideoData data) {
        return isPhotoCanvas(data);
    }

    public static boolean isShootable(CanvasVideoData data) {
        return isPhotoCanvas(data);
    }

    public static boolean isCanvasTextTemplate(CanvasVideoData data) {
        return isType(data, TYPE_TEXT_TEMPLATE);
    }

    public static boolean isCanvasLivePhoto(CanvasVideoData data) {
        return isType(data, TYPE_LIVE_PHOTO);
    }

    public static boolean isAlbumCanvas(CanvasVideoData data) {
        return isType(data, TYPE_ALBUM);
    }

    public static boolean isCanvasFromAlbum(CanvasVideoData data) {
        return isAlbumCanvas(data);
    }

    public static boolean isCommentRepost(CanvasVideoData data) {
        return isType(data, TYPE_COMMENT_REPOST);
    }

    public static boolean isAigcCanvas(CanvasVideoData data) {
        return isType(data, TYPE_AIGC);
    }

    public static boolean isCanvasOverlay(CanvasVideoData data) {
        return isType(data, TYPE_OVERLAY);
    }

    public static boolean isSticky(CanvasVideoData data) {
        return isCanvasOverlay(data);
    }

    public static boolean isMusicShare(CanvasVideoData data) {
        return data != null && data.isMusicShare();
    }

    public static boolean isShare(CanvasVideoData data) {
        return data != null && data.isOthersShare();
    }

    /** A canvas fixed to what it shares: music, another user's post or a comment. */
    public static boolean isRestrictedCanvas(CanvasVideoData data) {
        return isMusicShare(data) || isShare(data) || isCommentRepost(data);
    }

    public static boolean isSpecialCanvas(CanvasVideoData data) {
        return isRestrictedCanvas(data);
    }

    public static boolean isCanvasLocked(CanvasVideoData data) {
        return isRestrictedCanvas(data);
    }

    public static boolean isLockedCanvasType(CanvasVideoData data) {
        return isRestrictedCanvas(data);
    }

    public static boolean isCanvasExcluded(CanvasVideoData data) {
        return isRestrictedCanvas(data);
    }

    public static boolean isExcludedCanvasType(CanvasVideoData data) {
        return isRestrictedCanvas(data);
    }

    public static boolean isCanvasDisabled(CanvasVideoData data) {
        return isRestrictedCanvas(data);
    }
}
