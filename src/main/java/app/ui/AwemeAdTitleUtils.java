/*
 * Builds the title text for a feed item. It uses the VAST ad title when both ad feature checks
 * pass and that title is non-empty. Otherwise it uses the author's name, but only when an author
 * is known and canDisplay allows it. Either text is passed through getAdTitle, which wraps it in a
 * localized string resource when the text-option flag is on and otherwise returns it unchanged.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.commercialize.model.OmVast;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class AwemeAdTitleUtils {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Never returns null: a null title becomes empty, and any throwable from the flag check or the
     * resource lookup falls back to the raw title.
     */
    public static String getAdTitle(String title) {
        try {
            if (AuthorInfoTextOpt.isTextOptA()) {
                Context context = ApplicationProvider.getApplication();
                // With the flag on but no application context, the result is empty rather than the
                // raw title.
                if (context == null) {
                    return "";
                }
                String safeTitle = title != null ? title : "";
                String formatted = context.getString(R.string.ixx, safeTitle);
                return formatted != null ? formatted : "";
            }
            // Fall through to return title below
        } catch (Throwable ignored) {
        }
        return title != null ? title : "";
    }

    /**
     * A null item counts as displayable. An item that cannot play or is deleted is displayable
     * only when TakeDownUtils reports it taken down; for example, deleted but not taken down gives
     * false.
     */
    public static boolean canDisplay(Aweme aweme) {
        if (aweme == null) {
            return true;
        }
        if (!aweme.isCanPlay() || AwemeExtKt.isDelete(aweme)) {
            if (!TakeDownUtils.isTakenDown(aweme)) {
                return false;
            }
        }
        return true;
    }

    public static String getAwemeTitle(String lightText, User authorOverride, Aweme aweme) {
        boolean isAd;
        // isAd needs both feature checks to pass and a non-empty VAST adTitle. The null chain
        // guards the nested lookup just below, and the ad branch further down repeats that same
        // lookup.
        if (!AdFeatureChecker2.isAdSupported(aweme, true)
                || !AdFeatureChecker2.hasAdType(3, aweme)
                || aweme == null
                || aweme.getAwemeRawAd() == null
                || aweme.getAwemeRawAd().getOmVast() == null
                || aweme.getAwemeRawAd().getOmVast().vast == null) {
            isAd = false;
        } else {
            String title = null;
            if (aweme != null) {
                AwemeRawAd rawAd = aweme.getAwemeRawAd();
                if (rawAd != null) {
                    OmVast omVast = rawAd.getOmVast();
                    if (omVast != null) {
                        VastInfo vast = omVast.vast;
                        if (vast != null) {
                            title = vast.adTitle;
                        }
                    }
                }
            }
            // A null or empty adTitle sends the item down the author path even when every ad check
            // passed.
            isAd = !TextUtils.isEmpty(title);
        }

        boolean canDisplay = canDisplay(aweme);
        User author = authorOverride;
        // An author passed by the caller wins; the item's own author is used only when none is
        // passed.
        if (author == null) {
            author = aweme != null ? aweme.getAuthor() : null;
        }

        String result = "";
        if (isAd) {
            String adTitle = "";
            if (aweme != null) {
                AwemeRawAd rawAd = aweme.getAwemeRawAd();
                if (rawAd != null) {
                    OmVast omVast = rawAd.getOmVast();
                    if (omVast != null) {
                        VastInfo vast = omVast.vast;
                        if (vast != null) {
                            String tmp = vast.adTitle;
                            if (tmp != null) adTitle = tmp;
                        }
                    }
                }
            }
            result = getAdTitle(adTitle);
        } else if (author != null && canDisplay) {
            // The raw nickname is used only for a fake-ad author with non-empty lightText on an
            // item that is not itself an ad. lightText is only checked here, never returned.
            boolean useLightText = false;
            if (author.isAdFake()) {
                if (lightText != null && lightText.length() != 0) {
                    if (aweme != null && !aweme.isAd()) {
                        useLightText = true;
                    }
                }
            }
            String nickname;
            if (useLightText) {
                nickname = author.getNickname();
            } else {
                nickname = UserNicknames.getDisplayName(author, true);
            }
            result = getAdTitle(nickname);
        }
        return result;
    }
}
