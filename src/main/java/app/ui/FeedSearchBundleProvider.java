/*
 * Builds the argument bundle for opening search from a feed item and supplies no tracking event.
 * The item's id becomes the group id and its engagement flags are copied in. The remaining search
 * and logging keys get fixed default values.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class FeedSearchBundleProvider implements SearchBundleSource {

    public final Aweme aweme;

    public FeedSearchBundleProvider(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override // app.ui.SearchBundleSource
    public EventBuilder7<?> getEvent() {
        // Returns no event, so any caller reading this source gets null.
        return null;
    }

    @Override // app.ui.SearchBundleSource
    public Bundle toBundle() {
        String vid;
        Bundle bundle = new Bundle();
        Aweme feed = this.aweme;
        // A null item and an item with a null aid both yield an empty group id.
        if (feed == null || (vid = feed.getAid()) == null) {
            vid = "";
        }
        ViewUtils5.putString("group_id", vid, bundle);
        bundle.putBoolean("in_single_stack", true);
        ViewUtils5.putString("search_from", "", bundle);
        ViewUtils5.putString("enter_from", "", bundle);
        ViewUtils5.putString("enter_method", "", bundle);
        ViewUtils5.putString("keyword", "", bundle);
        // Unlike FeedSearchWithExtrasProvider, this bundle takes its hint from suggestion words
        // and sets back_flag to 0.
        bundle.putBoolean("set_hint_by_sug_word", true);
        bundle.putInt("back_flag", 0);
        Aweme aweme = this.aweme;
        // Each engagement flag falls back to false when there is no item, so a null aweme gives
        // four false values.
        bundle.putBoolean("is_feed_liked", aweme != null ? aweme.isLike() : false);
        Aweme aweme2 = this.aweme;
        bundle.putBoolean("is_feed_collected", aweme2 != null ? AwemeExtKt.isCollected(aweme2) : false);
        Aweme aweme3 = this.aweme;
        bundle.putBoolean("is_feed_comment_clicked", aweme3 != null ? AwemeBizExtKt.isCommentClicked(aweme3) : false);
        Aweme aweme4 = this.aweme;
        bundle.putBoolean("is_feed_forward_clicked", aweme4 != null ? AwemeBizExtKt.isForwardClicked(aweme4) : false);
        ViewUtils5.putString("extraLogParams", "", bundle);
        // The three origin markers are stored as the string "0", not as booleans.
        ViewUtils5.putString("is_from_video", "0", bundle);
        ViewUtils5.putString("is_from_photo", "0", bundle);
        ViewUtils5.putString("is_from_comment", "0", bundle);
        return bundle;
    }
}
