/*
 * Ad card section with the description, avatar and title of an ad, without the app info or tags.
 * bindViews inflates the layout, fills each view from the feed item and its raw ad, and binds each
 * to this holder. onViewClick turns the clicked view's id into a report code for the resolver.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.commercialize.model.OmVast;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeSplashInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdBasicInfoHolder extends AdCardHolder {
    @Override
    public final void bindViews() {
        View inflateLayout = inflateLayout(R.layout.d98, maskCallbacks);
        // The "more" string is added only when both the description and the raw ad's more-text are
        // non-empty.
        ImageEllipsisTextView imageEllipsisTextView = (ImageEllipsisTextView) inflateLayout.findViewById(R.id.zt);
        if (!TextUtils.isEmpty(feedItem.getDesc())) {
            imageEllipsisTextView.setText(feedItem.getDesc());
            AwemeRawAd awemeRawAd = feedItem.getAwemeRawAd();
            if (!TextUtils.isEmpty((awemeRawAd != null ? awemeRawAd.getAdMoreTextual() : null))) {
                imageEllipsisTextView.setMoreString(feedItem.getAwemeRawAd().getAdMoreTextual());
            }
        }
        ViewUtils5.bindTextClick(imageEllipsisTextView, this);
        RemoteImageView remoteImageView = (RemoteImageView) inflateLayout.findViewById(R.id.a1e);
        AwemeRawAd awemeRawAd2 = feedItem.getAwemeRawAd();
        if (awemeRawAd2 != null) {
            AwemeSplashInfo splashInfo = awemeRawAd2.getSplashInfo();
            // Splash-feed ads of type 2 get an extra setting on the avatar's image hierarchy
            // before the image loads.
            if (splashInfo != null && splashInfo.getSplashFeedType() == 2) {
                remoteImageView.getHierarchy().LJJIII(_0zod.LIZ());
            }
        }
        // Without an author or a medium avatar, a fixed resource id is loaded instead.
        if (feedItem.getAuthor() == null || feedItem.getAuthor().getAvatarMedium() == null) {
            ImageLoader10.loadResource(remoteImageView, ResourceRef.resId(2130971891));
        } else {
            ImageLoader10.loadAvatar(remoteImageView, feedItem.getAuthor().getAvatarMedium());
        }
        ViewUtils5.bindAvatarClick(remoteImageView, this);
        // Without a raw ad the title is not bound and the method ends here.
        if (feedItem.getAwemeRawAd() == null) {
            return;
        }
        TextView textView = (TextView) inflateLayout.findViewById(R.id.a2p);
        if (AdTypeChecker.isVastAd(feedItem)) {
            AwemeRawAd awemeRawAd3 = feedItem.getAwemeRawAd();
            OmVast omVast;
            VastInfo vastInfo;
            String str;
            // Any null in the raw ad, OmVast, vast info or title chain falls back to an empty
            // title, so setText never receives null on this path.
            if (awemeRawAd3 == null || (omVast = awemeRawAd3.getOmVast()) == null || (vastInfo = omVast.vast) == null
                    || (str = vastInfo.adTitle) == null) {
                str = "";
            }
            textView.setText(str);
        } else {
            // Non-VAST ads show the author nickname, or an empty string without an author.
            textView.setText(feedItem.getAuthor() != null ? feedItem.getAuthor().getNickname() : "");
        }
        ViewUtils5.bindTitleClick(textView, this);
    }

    /**
     * Reports 12 for the description, 11 for the avatar and 14 for the title; this card binds no
     * views with codes 13 or 15.
     */
    @Override
    public final void onViewClick(View view) {
        if (view != null) {
            Integer id = Integer.valueOf(view.getId());
            if (id != null) {
                if (id.intValue() == R.id.zt) {
                    itemViewTypeResolver.report(12);
                } else if (id.intValue() == R.id.a1e) {
                    itemViewTypeResolver.report(11);
                } else if (id.intValue() == R.id.a2p) {
                    itemViewTypeResolver.report(14);
                }
            }
        }
    }

    public AdBasicInfoHolder(LinearLayout linearLayout, FeedStubItem feedStubItem) {
        super(linearLayout, feedStubItem);
    }
}
