/*
 * Adapts a BulletinShareModel into share information for a bulletin board invite. Title,
 * description, URL and id are read straight from the model, and the only content type offered is a
 * link. getBundle builds the extra parameters for the share flow and uses the activity only to
 * read the app name string.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinSharePayload extends ShareInfoBase2 {

    public final Activity activity;
    public final BulletinShareModel shareModel;

    /**
     * The host activity is kept solely for resolving string resources in getBundle.
     */
    public BulletinSharePayload(BulletinShareModel shareModel2, HostActivity activity2) {
        shareModel = shareModel2;
        activity = activity2;
    }

    @Override
    public final String getShareDesc() {
        return shareModel.shareDesc;
    }

    @Override
    public final String getBulletinId() {
        return shareModel.bulletinId;
    }

    @Override
    public final String getShareType() {
        return "bulletin_board_invite";
    }

    @Override
    public final ShareContentType[] getContentTypes() {
        // A new one-element array is returned on each call, so callers may change it without
        // affecting later calls.
        return new ShareContentType[]{ShareContentType.LINK};
    }

    @Override
    public final ShareModel getShareModel() {
        // Wraps the model's bulletinInfo in a new ShareModel on every call.
        return new ShareModel(shareModel.bulletinInfo);
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        ViewUtils5.putString("app_name", activity.getString(R.string.dbt), bundle);
        ViewUtils5.putString("channel_id", shareModel.bulletinId, bundle);
        // is_author is 1 only when the identity equals the creator value, and 0 otherwise.
        bundle.putInt("is_author", shareModel.identity == IdentityType2.IDENTITY_CREATOR.getValue() ? 1 : 0);
        // A creator always gets is_subscribed -1. Any other identity gets the model's subscribe
        // status, or -1 when that status is null. For example, a non-creator with status 1 gets 1.
        if (shareModel.identity != IdentityType2.IDENTITY_CREATOR.getValue()) {
            Integer num = shareModel.subscribeStatus;
            if (num != null) {
                bundle.putInt("is_subscribed", num.intValue());
            } else {
                bundle.putInt("is_subscribed", -1);
            }
        } else {
            bundle.putInt("is_subscribed", -1);
        }
        // bulletinInfo is dereferenced here, so a null bulletinInfo throws NullPointerException.
        ViewUtils5.putBundleString(bundle, "bulletin_info_cover", shareModel.bulletinInfo.getAvatarUrl());
        ViewUtils5.putString("enter_from", "bulletin_board_detail_page", bundle);
        return bundle;
    }

    @Override
    public final String getShareTitle() {
        return shareModel.shareTitle;
    }

    @Override
    public final String getShareUrl() {
        return shareModel.shareUrl;
    }
}
