/*
 * Turns a photo download share model into share data: an analytics bundle, link, text, title,
 * description, accepted content types and author id. Most getters read the model's aweme and its
 * ShareInfo and fall back to an empty string when a value is null. The link passes through several
 * URL steps before being returned.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;
import com.ss.android.ugc.aweme.share.improve.pkg.PhotoDownloadShareModel;

public final class PhotoDownloadShareInfo extends ShareInfoBase2 {

    public final PhotoDownloadShareModel model;

    public PhotoDownloadShareInfo(PhotoDownloadShareModel model) {
        this.model = model;
    }

    @Override
    public final ShareModel getShareModel() {
        return this.model;
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        // enter_method is fixed to download, while enter_from comes from the model.
        ViewUtils5.putBundleString("enter_from", this.model.enterFrom, bundle);
        ViewUtils5.putBundleString("enter_method", "download", bundle);
        PhotoDownloadShareModel model = this.model;
        Aweme aweme;
        String aid;

        // A null anywhere along model, aweme or aid still writes the aid key, with an empty value.
        if (model == null || (aweme = model.aweme) == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }

        ViewUtils5.putBundleString("aid", aid, bundle);
        return bundle;
    }

    @Override
    public final String getShareUrl() {
        String url;
        ShareInfo shareInfo = this.model.aweme.getShareInfo();

        // The ShareInfo URL comes first, then the aweme's own share URL, then the empty string.
        if (shareInfo == null || (url = shareInfo.getShareUrl()) == null) {
            url = this.model.aweme.getShareUrl();
            if (url == null) {
                url = "";
            }
        }

        // The raw URL is extracted and normalized before the photo-mode download parameter is
        // added.
        String extracted = ActivityUtils3.extractUrl(url);
        String normalized = ActivityUtils3.normalizeUrl(extracted);
        String result;

        // A null or empty normalized URL skips the builder. The empty result still goes through
        // the parameter-appending steps below.
        if (normalized == null) {
            result = "";
        } else {
            if (normalized.length() == 0) {
                result = "";
            } else {
                UrlBuilder3 builder = new UrlBuilder3(normalized);
                builder.addParam(1, "is_downloaded_share_window_photo_mode");
                String built = builder.build();
                result = built == null ? "" : built;
            }
        }

        // Aweme share parameters are appended first, then the follow-from source VIDEO_POST is
        // resolved onto the link. A null at either step becomes the empty string.
        String appended = ActivityUtils3.appendShareParams(this.model.aweme, result);
        String withFrom = FollowFromResolver.resolve(appended == null ? "" : appended, FollowFromInfo.VIDEO_POST);
        return withFrom == null ? "" : withFrom;
    }

    @Override
    public final String getShareText() {
        ShareAvailability availability = ShareAvailability.INSTANCE;
        Aweme aweme = this.model.aweme;
        availability.getClass();
        // The share text is the description ShareAvailability gives for this aweme.
        return ShareAvailability.getDescription(aweme);
    }

    @Override
    public final String getShareTitle() {
        ShareInfo shareInfo = this.model.aweme.getShareInfo();

        if (shareInfo != null) {
            String title = shareInfo.getShareTitle();
            if (title != null) {
                return title;
            }
        }

        return "";
    }

    @Override
    public final String getShareDesc() {
        ShareInfo shareInfo = this.model.aweme.getShareInfo();

        if (shareInfo != null) {
            String desc = shareInfo.getShareDesc();
            if (desc != null) {
                return desc;
            }
        }

        return "";
    }

    @Override
    public final ShareContentType[] getContentTypes() {
        // A fresh array is built on each call. Because it holds LINK and PHOTO,
        // ShareChannelListBuilder applies neither its link nor its media exclusions for this
        // content.
        return new ShareContentType[] {
            ShareContentType.LINK_PLUS_PHOTOS,
            ShareContentType.PHOTOS,
            ShareContentType.PHOTO,
            ShareContentType.LINK,
            ShareContentType.LINK_PLUS_PHOTO
        };
    }

    @Override
    public final String getAuthorUid() {
        // Returns the author's uid, or the empty string when the author or the uid is absent.
        User author = this.model.aweme.getAuthor();

        if (author != null) {
            String uid = author.getUid();
            if (uid != null) {
                return uid;
            }
        }

        return "";
    }
}
