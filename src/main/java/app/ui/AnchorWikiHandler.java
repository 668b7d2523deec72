/*
 * Handles an event for the multi-tag assem: it shows any pending anchor wiki offline text once as
 * a toast, reports the item through FeedTrackHelper, and, when AnchorExpHelper.isAnchorEnabled()
 * or the assem's enabledLazy value is false, refreshes the feed layout and drops the current view
 * from photo-mode state.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchorWikiHandler
extends Lambda
implements Function2<VideoFeedMultiTagAssem, Object, Unit> {
    public AnchorWikiHandler() {
        super(2);
    }

    @Override
    public final Unit invoke(VideoFeedMultiTagAssem assem, Object unit) {
        // A null event value ends the call before any toast, report or refresh.
        if (unit == null) {
            return Unit.INSTANCE;
        }
        Aweme aweme = assem.getTagVM().getAweme();
        if (aweme != null && !TextUtils.isEmpty((CharSequence)AwemeBizExtKt.getAnchorWikiOfflineText(aweme))) {
            ToastBuilder toastBuilder = new ToastBuilder((View)assem.getHostView());
            toastBuilder.setText(AwemeBizExtKt.getAnchorWikiOfflineText(aweme));
            toastBuilder.show();
            // Setting the text to an empty string stops the same toast from showing on the next
            // call.
            AwemeBizExtKt.setAnchorWikiOfflineText(aweme, "");
        }
        FeedTrackHelper feedTrackHelper = FeedTrackHelper.INSTANCE;
        Context context = assem.getContext();
        Integer pageType = assem.getTagVM().pageType;
        // The report runs even when aweme is null or no toast was shown.
        feedTrackHelper.report(context, aweme, pageType);
        // Both checks must pass to skip the refresh, and because of short-circuit evaluation the
        // lazy flag is read only when the first check is true.
        if (!(AnchorExpHelper.isAnchorEnabled() && ((Boolean)assem.enabledLazy.getValue()).booleanValue())) {
            FeedLayoutHelper feedLayout = assem.feedLayout;
            if (feedLayout != null) {
                feedLayout.refresh();
            }
            if (PhotoModeConfigKt.isPhotoModeEnabled()) {
                ItemHolder itemHolder = assem.itemHolder;
                // The view is removed only when photo mode is enabled and the held item's aweme is
                // itself in photo mode.
                if (itemHolder != null && AwemeExtKt.isPhotoMode(((VideoItemParams)itemHolder.item).getAweme())) {
                    IPhotoSlidesAbility photoSlidesAbility = (IPhotoSlidesAbility)assem.photoSlidesAbilityLazy.getValue();
                    if (photoSlidesAbility != null) {
                        FeedLayoutCallback photoState = photoSlidesAbility.getPhotoState();
                        if (photoState != null) {
                            photoState.removeView(assem.getCurrentView());
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
