/*
 * Supplies the share metadata for a live replay: the fixed type "live_replay", the replay's scene,
 * an empty title, description and URL, a LiveReplayShareModel wrapping the data, and an extras
 * bundle. LiveReplayShareLauncher builds its share info from this object. Every getter reads the
 * single LiveReplayShareData passed to the constructor, so each call reflects that object's
 * current values.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollectionKt;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareData;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareModel;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public final class LiveReplayShareRequest extends ShareInfoBuilder {

    public final LiveReplayShareData shareData;

    @Override
    public final String getShareType() {
        return "live_replay";
    }

    @Override
    public final String getShareScene() {
        String scene = shareData.getShareScene();
        // A null scene becomes "" so callers never receive null; the launcher has already rejected
        // empty scenes before building this.
        return scene == null ? "" : scene;
    }

    @Override
    public final String getShareTitle() {
        return "";
    }

    @Override
    public final String getShareDesc() {
        return "";
    }

    @Override
    public final String getShareUrl() {
        return "";
    }

    @Override
    public final ShareModel getShareModel() {
        return new LiveReplayShareModel(shareData);
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        String imageUrl = shareData.getImageURL();
        // When the image URL is null, null is passed to the helper under "video_cover" rather than
        // being converted.
        BundleUtils.putUrlModel(bundle, "video_cover", imageUrl != null ? StoryNoteDataCollectionKt.toUrlModel(imageUrl) : null);
        // The replay's content description becomes the default text in the share editor.
        BundleUtils.putString("default_edit_text_msg", shareData.getContentDesc(), bundle);
        // The enter_from and enter_method values are fixed and do not depend on the replay data.
        BundleUtils.putString("enter_from", "single_song", bundle);
        BundleUtils.putString("enter_method", "button", bundle);
        return bundle;
    }

    public LiveReplayShareRequest(LiveReplayShareData shareData) {
        this.shareData = shareData;
    }
}
