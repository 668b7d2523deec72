/*
 * Turns a forward media item into the two shapes that later stages consume. One is an editing
 * segment built from a reachable file or URL. The other is an on-this-day media model that carries
 * an id, a source label, a type, a duration and a thumbnail URL. Segment conversion first checks
 * the source through isSourceAvailable and returns null when that check fails, so callers must
 * handle a missing segment. The media model prefers the local media copy when one exists.
 * Otherwise it takes the thumbnail from the photo-mode cover or from the video's origin cover.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

import java.util.List;

public final class ForwardMediaConverter {
    /**
     * str overrides the segment path, and the media's local path is used when str is null. The
     * availability check below always tests the local path, even when an override is given.
     */
    public static final ForwardSegment convertToSegment(ForwardMedia forwardMedia, String str) {
        String localPath = forwardMedia.getLocalPath();
        ToolsLog.info(CeleTemplateTag.LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("convertForwardMediaToSegment: sourcePath: ").append(localPath)));
        // When the source is unreachable or is an empty file, this returns null instead of
        // building a segment that points nowhere.
        if (!isSourceAvailable(localPath)) {
            return null;
        }
        ForwardVideo video = forwardMedia.getVideo();
        // getVideo() must be non-null here, because its source duration is read directly.
        // Photo-mode media becomes an IMAGE resource and anything else becomes VIDEO. The source
        // duration is passed in two argument positions, with 1.0f and 0 between them.
        ForwardSegment forwardSegment = new ForwardSegment(str == null ? forwardMedia.getLocalPath() : str, ForwardMediaChecks.isPhotoMode(forwardMedia) ? ResourceType.IMAGE : ResourceType.VIDEO, video.getSourceDuration(), 1.0f, 0, video.getSourceDuration(), null, null, 192);
        // The media's creation time travels with the segment, stored in its extra map under the
        // create_time key.
        forwardSegment.extra.put("create_time", forwardMedia.getCreateTime());
        return forwardSegment;
    }

    /**
     * forwardMedia must be non-null. For non-local media its video must also be non-null, because
     * the duration and the cover are read from it.
     */
    public static final OnThisDayTiktokMediaModel toOnThisDayMediaModel(ForwardMedia forwardMedia) {
        MediaModel localMedia = forwardMedia.getLocalMedia();
        // Source label: local when a local media copy exists, otherwise story or post depending on
        // isStory. For example, a remote story media yields story.
        String source = forwardMedia.getLocalMedia() != null ? "local" : forwardMedia.isStory() ? "story" : "post";
        String thumbnailUrl = null;
        if (localMedia != null) {
            // Local media short-circuits the rest. The model keeps the local id, a null second
            // argument and the local label, then copies its fields from the local media, so the
            // type, duration and thumbnail assignments below are not reached.
            OnThisDayTiktokMediaModel localModel = new OnThisDayTiktokMediaModel(localMedia.id, null, "local", 6);
            TikTokMediaModelUtils.copyFrom(localModel, localMedia);
            return localModel;
        }
        // Remote media is tagged as recall media, with the source label computed above.
        OnThisDayTiktokMediaModel model = new OnThisDayTiktokMediaModel(forwardMedia.getSourceId(), OnThisDayMediaSource.RECALL_MEDIA, source, 4);
        // The type code is 1 for photo-mode media and 4 for video media.
        model.type = ForwardMediaChecks.isPhotoMode(forwardMedia) ? 1 : 4;
        model.duration = forwardMedia.getVideo().getSourceDuration();
        // Photo mode walks image info, cover, thumbnail and URL list, and any null link leaves the
        // thumbnail null. Video reads the URL list of the origin cover. In both cases only the
        // first URL is taken.
        if (ForwardMediaChecks.isPhotoMode(forwardMedia)) {
            PhotoModeImageInfo photoModeImageInfo = forwardMedia.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                PhotoModeImageUrlModel imagePostCover = photoModeImageInfo.getImagePostCover();
                if (imagePostCover != null) {
                    UrlModel thumbnail = imagePostCover.getThumbnail();
                    if (thumbnail != null) {
                        List<String> urlList = thumbnail.getUrlList();
                        if (urlList != null) {
                            thumbnailUrl = (String) ListUtils.getOrNull(0, urlList);
                        }
                    }
                }
            }
        } else {
            UrlModel originCoverModel = forwardMedia.getVideo().getOriginCoverModel();
            if (originCoverModel != null) {
                List<String> urlList = originCoverModel.getUrlList();
                if (urlList != null) {
                    thumbnailUrl = (String) ListUtils.getOrNull(0, urlList);
                }
            }
        }
        model.thumbnail = thumbnailUrl;
        // The model keeps a reference to the forward media it was built from.
        model.forwardMedia = forwardMedia;
        return model;
    }

    /**
     * A URL is checked remotely through checkUrlExists. Anything else is treated as a local path
     * and passes only if the file exists and is non-empty, so a zero-byte file is rejected.
     */
    public static final boolean isSourceAvailable(String str) {
        if (UriUtils.isUrl(str)) {
            return UriUtils.checkUrlExists(null, str, false);
        }
        LocalFile localFile = new LocalFile(str);
        if (localFile.exists() && localFile.length() > 0) {
            return true;
        }
        return false;
    }
}
