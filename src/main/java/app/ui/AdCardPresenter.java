/*
 * Adapts an AdMaskPresenter to FeedItemHost3. The view, Aweme and fragment are all read through
 * that presenter. getDisplayInfo gathers fields from the current Aweme and its raw ad, plus style
 * values that AdStyleUtils derives from the container view's context, into one AdDisplayInfo.
 * createHandler wraps the same presenter in a handler for mask events.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdCardPresenter implements FeedItemHost3 {

    /**
     * Single source of state: every getter reads through it, so results follow whatever the
     * presenter holds at call time.
     */
    public final AdMaskPresenter presenterState;

    @Override
    public final View getContainerView() {
        return this.presenterState.getContainerView();
    }

    @Override
    public final Aweme getAweme() {
        return this.presenterState.getAweme();
    }

    @Override
    public final Fragment getFragment() {
        // Reached through the presenter's host rather than through the presenter itself.
        return this.presenterState.host.getFragment();
    }

    public AdCardPresenter(AdMaskPresenter presenterState) {
        super();

        this.presenterState = presenterState;
    }

    @Override
    public final AdDisplayInfo getDisplayInfo() {
        FeedAdViewHolder.Companion companion = FeedAdViewHolder.Companion;
        Context context = this.getContainerView().getContext();
        Aweme aweme = this.presenterState.getAweme();

        companion.getClass();

        // 0 is the fallback when the Aweme carries no raw ad.
        int cardType = 0;
        AwemeRawAd rawAd = aweme.getAwemeRawAd();
        if (rawAd != null) {
            cardType = rawAd.getNativeCardType();
        }

        boolean enabled = AdUtils2.isAd(aweme);
        String desc = aweme.getDesc();
        UrlModel avatar = aweme.getAuthor().getAvatarMedium();

        if (AdFeatureChecker2.check(3, aweme)) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
               awemeRawAd.getOmVast();
            }
        } else {
            User author = aweme.getAuthor();
            if (author != null) {
               author.getNickname();
            }
        }

        // Button text, background color and badge all come from AdStyleUtils, using the container
        // view's context.
        String buttonText = AdStyleUtils.getButtonText(context, aweme);
        int buttonBackgroundColor = AdStyleUtils.getButtonBackgroundColor(context, aweme);
        Integer badge = AdStyleUtils.getBadge(context, aweme);

        String appInstall = null;
        // The raw ad is read again for each field, and each field falls back to null or 0.0 when
        // it is absent.
        rawAd = aweme.getAwemeRawAd();
        if (rawAd != null) {
            appInstall = rawAd.getAppInstall();
        }

        float appLike = 0.0F;
        rawAd = aweme.getAwemeRawAd();
        if (rawAd != null) {
            appLike = rawAd.getAppLike();
        }

        AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
        String[] appCategoryFiltered = null;
        if (awemeRawAd != null) {
            String[] appCategory = awemeRawAd.getAppCategory();
            if (appCategory != null) {
                // Only short category labels are kept for display.
                ArrayList<String> filtered = new ArrayList<>();
                String[] categories = appCategory;

                // Keeps non-null entries shorter than six characters: for {"Games", "Puzzle",
                // null}, only "Games" (5 chars) survives, and "Puzzle" (6) is dropped.
                int index = 0;
                for (int length = appCategory.length; index < length; ++index) {
                   String str = categories[index];
                   if (str != null && str.length() < 6) {
                      filtered.add(str);
                   }
                }

                // A zero-length array lets toArray size a String[] itself; if nothing passes the
                // filter, the result is empty, not null. Null appears only when the raw ad or its
                // category array is absent.
                String[] emptyArray = new String[0];
                appCategoryFiltered = filtered.toArray(emptyArray);
            }
        }

        // The order follows AdDisplayInfo's constructor, so buttonText lands in label and the
        // background color in count.
        return new AdDisplayInfo(
           cardType, enabled, desc, avatar, buttonText, buttonBackgroundColor, badge, appInstall, appLike, appCategoryFiltered
        );
    }

    @Override
    public final Function1<MaskEvent, Unit> createHandler() {
        // Each call builds a new handler bound to the same presenter.
        return new MaskEventHandlerFunctionCopy(presenterState);
    }
}
