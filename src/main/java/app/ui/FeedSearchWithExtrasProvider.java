/*
 * Builds search entry arguments for a feed item together with a blank-page entry event, and
 * caller-supplied maps can extend both. getEvent creates an enter_search_blankpage event with
 * enter method "enter" and copies every eventParams pair onto it. toBundle writes the item's id,
 * its engagement flags and fixed blank-page and search-type values, then every extras entry. The
 * two maps are used independently, and either may be null.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.Map;

public final class FeedSearchWithExtrasProvider implements SearchBundleSource {

    public final Aweme aweme;

    public final Map<String, String> eventParams;

    public final Map<String, String> extras;

    /**
     * The second argument becomes the bundle extras and the third becomes the event parameters, so
     * passing them in the other order sends keys to the wrong target.
     */
    public FeedSearchWithExtrasProvider(Aweme aweme, Map<String, String> map, Map<String, String> map2) {
        this.aweme = aweme;
        this.extras = map;
        this.eventParams = map2;
    }

    @Override // app.ui.SearchBundleSource
    public EventBuilder7<?> getEvent() {
        SearchBlankPageEvent event = new SearchBlankPageEvent();
        event.setEnterMethod("enter");
        Map<String, String> eventParam = this.eventParams;
        // A null parameter map leaves the event with only its enter method set.
        if (eventParam != null) {
            for (Map.Entry<String, String> entry : eventParam.entrySet()) {
                event.addParam(entry.getKey(), entry.getValue());
            }
        }
        return event;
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
        // Here the hint is not taken from suggestion words and back_flag is 1, unlike
        // FeedSearchBundleProvider.
        bundle.putBoolean("set_hint_by_sug_word", false);
        bundle.putInt("back_flag", 1);
        ViewUtils5.putString("blankpage_enter_from", "homepage_hot", bundle);
        ViewUtils5.putString("blankpage_enter_method", "enter", bundle);
        ViewUtils5.putString("search_type", "general", bundle);
        Aweme aweme = this.aweme;
        // Each engagement flag falls back to false when there is no item.
        bundle.putBoolean("is_feed_liked", aweme != null ? aweme.isLike() : false);
        Aweme aweme2 = this.aweme;
        bundle.putBoolean("is_feed_collected", aweme2 != null ? AwemeExtKt.isCollected(aweme2) : false);
        Aweme aweme3 = this.aweme;
        bundle.putBoolean("is_feed_comment_clicked", aweme3 != null ? AwemeBizExtKt.isCommentClicked(aweme3) : false);
        Aweme aweme4 = this.aweme;
        bundle.putBoolean("is_feed_forward_clicked", aweme4 != null ? AwemeBizExtKt.isForwardClicked(aweme4) : false);
        // Extras are written after the fixed keys, so an extras entry with a key such as
        // "search_type" can replace the value set above.
        Map<String, String> args = this.extras;
        if (args != null) {
            for (Map.Entry<String, String> entry : args.entrySet()) {
                ViewUtils5.putString(entry.getKey(), entry.getValue(), bundle);
            }
        }
        return bundle;
    }
}
