/*
 * Ad card section showing the description, avatar, title, app install text, rating and category
 * tags of an ad. bindViews inflates one layout, fills each view from the feed item and its raw ad,
 * and binds each clickable view to this holder. onViewClick maps the clicked view's id to a report
 * code sent to the resolver. The install text and rating together decide which parts of the
 * app-info row stay visible.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.commercialize.model.OmVast;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class AdAppInfoHolder extends AdCardHolder {
    @Override
    public final void bindViews() {
        // Every view below is looked up inside this one inflated tree.
        View inflateLayout = inflateLayout(R.layout.d97, maskCallbacks);
        ImageEllipsisTextView imageEllipsisTextView = (ImageEllipsisTextView) inflateLayout.findViewById(R.id.zt);
        Float missingRating = null;
        // Description and the optional "more" string are set only when the description is
        // non-empty. The click binding below applies either way.
        if (!TextUtils.isEmpty(feedItem.getDesc())) {
            imageEllipsisTextView.setText(feedItem.getDesc());
            AwemeRawAd awemeRawAd = feedItem.getAwemeRawAd();
            if (!TextUtils.isEmpty((awemeRawAd != null ? awemeRawAd.getAdMoreTextual() : null))) {
                imageEllipsisTextView.setMoreString(feedItem.getAwemeRawAd().getAdMoreTextual());
            }
        }
        ViewUtils5.bindTextClick(imageEllipsisTextView, this);
        RemoteImageView remoteImageView = (RemoteImageView) inflateLayout.findViewById(R.id.a1e);
        // Without an author or a medium avatar, a fixed resource id is loaded instead of a remote
        // image.
        if (feedItem.getAuthor() == null || feedItem.getAuthor().getAvatarMedium() == null) {
            ImageLoader10.loadResource(remoteImageView, ResourceRef.resId(2130971891));
        } else {
            ImageLoader10.loadAvatar(remoteImageView, feedItem.getAuthor().getAvatarMedium());
        }
        ViewUtils5.bindAvatarClick(remoteImageView, this);
        // Without a raw ad only the description and avatar are bound; title, app info and tags are
        // skipped.
        if (feedItem.getAwemeRawAd() == null) {
            return;
        }
        TextView textView = (TextView) inflateLayout.findViewById(R.id.a2p);
        boolean isVastAd = AdTypeChecker.isVastAd(feedItem);
        // Starts empty so a VAST ad lacking any link of the raw ad, OmVast, vast info or title
        // chain shows a blank title.
        String str = "";
        if (isVastAd) {
            AwemeRawAd awemeRawAd2 = feedItem.getAwemeRawAd();
            if (awemeRawAd2 != null) {
                OmVast omVast = awemeRawAd2.getOmVast();
                if (omVast != null) {
                    VastInfo vastInfo = omVast.vast;
                    if (vastInfo != null && vastInfo.adTitle != null) {
                        AwemeRawAd awemeRawAd3 = feedItem.getAwemeRawAd();
                        if (awemeRawAd3 != null) {
                            OmVast omVast2 = awemeRawAd3.getOmVast();
                            if (omVast2 != null) {
                                VastInfo vastInfo2 = omVast2.vast;
                                if (vastInfo2 != null) {
                                    str = vastInfo2.adTitle;
                                } else {
                                    str = null;
                                }
                            } else {
                                str = null;
                            }
                        } else {
                            str = null;
                        }
                    }
                }
            }
            textView.setText(str);
        } else {
            // Non-VAST ads show the author nickname, or the empty string when there is no author.
            textView.setText(feedItem.getAuthor() != null ? feedItem.getAuthor().getNickname() : str);
        }
        ViewUtils5.bindTitleClick(textView, this);
        LinearLayout appInfoLayout = (LinearLayout) inflateLayout.findViewById(R.id.a28);
        AppRatingView appRatingView = (AppRatingView) inflateLayout.findViewById(R.id.a3z);
        TextView installView = (TextView) inflateLayout.findViewById(R.id.z5);
        View divider = inflateLayout.findViewById(R.id.a27);
        AwemeRawAd awemeRawAd4 = feedItem.getAwemeRawAd();
        // With no install text and a rating below 4 the whole app-info row is hidden. For example,
        // an empty install text with rating 3.5 hides the row.
        if (TextUtils.isEmpty(awemeRawAd4 != null ? awemeRawAd4.getAppInstall() : null)) {
            AwemeRawAd awemeRawAd5 = feedItem.getAwemeRawAd();
            if ((awemeRawAd5 != null ? awemeRawAd5.getAppLike() : null) < 4.0F) {
                ViewUtils5.applyVisibility(8, appInfoLayout);
            }
        }
        AwemeRawAd awemeRawAd6 = feedItem.getAwemeRawAd();
        // Empty install text hides the install view and the divider; otherwise the text is shown.
        if (TextUtils.isEmpty(awemeRawAd6 != null ? awemeRawAd6.getAppInstall() : null)) {
            ViewUtils5.setVisibility(installView, 8);
            ViewUtils5.setViewVisibility(8, divider);
        } else {
            AwemeRawAd awemeRawAd7 = feedItem.getAwemeRawAd();
            installView.setText(awemeRawAd7 != null ? awemeRawAd7.getAppInstall() : null);
        }
        AwemeRawAd awemeRawAd8 = feedItem.getAwemeRawAd();
        // The rating is set before the threshold check, so a hidden rating bar still holds the
        // value.
        appRatingView.setRatingProgress(awemeRawAd8 != null ? awemeRawAd8.getAppLike() : null);
        AwemeRawAd awemeRawAd9 = feedItem.getAwemeRawAd();
        // Below 4 the rating bar and the divider are hidden. For example, install text present
        // with rating 3.5 shows the install text alone. With rating 4.2 and no install text, the
        // row stays, showing only the rating.
        if ((awemeRawAd9 != null ? awemeRawAd9.getAppLike() : missingRating) < 4.0F) {
            int visibility = appRatingView.getVisibility();
            appRatingView.setVisibility(8);
            ViewVisibilityHelper.notifyChanged(visibility, 8, appRatingView);
            ViewUtils5.setViewVisibility(8, divider);
        }
        ViewUtils5.bindLayoutClick(appInfoLayout, this);
        AwemeRawAd awemeRawAd10 = feedItem.getAwemeRawAd();
        // Tags follow the same rules as the category card: a null array leaves them untouched and
        // an empty one hides them. Names over six characters are filtered out.
        if (awemeRawAd10 != null) {
            String[] appCategory = awemeRawAd10.getAppCategory();
            if (appCategory != null) {
                TagListLayout tagListLayout = (TagListLayout) inflateLayout.findViewById(R.id.a4j);
                if (appCategory.length == 0) {
                    int visibility = tagListLayout.getVisibility();
                    tagListLayout.setVisibility(8);
                    ViewVisibilityHelper.notifyChanged(visibility, 8, tagListLayout);
                } else {
                    // Only short category names are shown as tags
                    ArrayList arrayList = new ArrayList<>();
                    for (String category : appCategory) {
                        if (category.length() <= 6) {
                            arrayList.add(category);
                        }
                    }
                    tagListLayout.setTagList((String[]) arrayList.toArray(new String[0]));
                }
                ViewUtils5.bindTagClick(tagListLayout, this);
            }
        }
    }

    /**
     * Codes: description 12, avatar 11, title 14, app-info row 13, tags 15. Any other id reports
     * nothing.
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
                } else if (id.intValue() == R.id.a28) {
                    itemViewTypeResolver.report(13);
                } else if (id.intValue() == R.id.a4j) {
                    itemViewTypeResolver.report(15);
                }
            }
        }
    }

    public AdAppInfoHolder(LinearLayout linearLayout, FeedStubItem feedStubItem) {
        super(linearLayout, feedStubItem);
    }
}
