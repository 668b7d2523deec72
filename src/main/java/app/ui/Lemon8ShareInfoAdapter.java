/*
 * Exposes a Lemon8ShareModel through ShareInfoBase. The id, title and description come from the
 * model's aweme, and the URL comes from its post mode parameters. Missing values give empty
 * strings, except for the id. The bundle carries the post mode parameters under
 * post_mode_detail_params.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.lemon.postmode.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.lemon.share.Lemon8ShareModel;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

@SuppressWarnings({"FieldCanBeLocal", "DataFlowIssue"})
public final class Lemon8ShareInfoAdapter extends ShareInfoBase {
    public final Lemon8ShareModel model;

    public Lemon8ShareInfoAdapter(Lemon8ShareModel lemon8ShareModel) {
        this.model = lemon8ShareModel;
    }

    @Override
    public final String getShareId() {
        Aweme aweme = this.model.aweme;
        // String.valueOf turns a null aid into the text "null", so a model without an aweme still
        // returns a non-null id.
        return String.valueOf(aweme != null ? aweme.getAid() : null);
    }

    @Override
    public final String getShareTitle() {
        ShareInfo shareInfo;
        String shareTitle;
        Aweme aweme = this.model.aweme;
        // A null at any step (aweme, share info or title) gives an empty string.
        return (aweme == null || (shareInfo = aweme.getShareInfo()) == null
                || (shareTitle = shareInfo.getShareTitle()) == null) ? "" : shareTitle;
    }

    @Override
    public final String getShareUrl() {
        String shareUrl;
        PostModeDetailParams postModeDetailParams = this.model.postModeDetailParams;
        // The stored share URL is parsed and a pid query parameter is appended. With no parameters
        // or no URL, the result is an empty string rather than a URL.
        return (postModeDetailParams == null || (shareUrl = postModeDetailParams.shareUrl) == null) ? "" : UriProtector.parse(shareUrl).buildUpon().appendQueryParameter("pid", "tiktok_search_share").toString();
    }

    @Override
    public final String getShareDesc() {
        ShareInfo shareInfo;
        String shareDesc;
        Aweme aweme = this.model.aweme;
        return (aweme == null || (shareInfo = aweme.getShareInfo()) == null
                || (shareDesc = shareInfo.getShareDesc()) == null) ? "" : shareDesc;
    }

    @Override
    public final String getShareType() {
        // The share type is fixed, whatever the model contains.
        return "aweme";
    }

    @Override
    public final ShareModel getShareModel() {
        return this.model;
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        // The parameters go in as they are, including null when the model has none.
        ViewUtils5.putBundleParam(bundle, "post_mode_detail_params", this.model.postModeDetailParams);
        return bundle;
    }
}
