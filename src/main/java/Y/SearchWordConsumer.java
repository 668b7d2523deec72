/*
 * Updates a search input word from a suggestion response, but only while the lifecycle owner is
 * not reported destroyed. Kind 0 passes the response to the regular updater, and kind 1 ignores
 * its value and passes null instead. Kind 2 takes an EC suggest response and, depending on which
 * of two map checks passes, sends it to the EC updater or to the regular updater in a different
 * argument slot. The constructor lays out the fields by kind: kind 2 keeps the map and the view in
 * each other's fields, so each body casts the fields to match the layout its kind uses.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.Consumer2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.DetailFeedSearchHelper;
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.ECDetailFeedSearchHelper;
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugWordResponse;

import java.util.Map;

// Consumer shared by several subscriptions; kind selects which body runs.
public class SearchWordConsumer implements Consumer2 {
    /**
     * Sets both the field layout and the body that runs. Any constructor value other than 0 or 1
     * uses the swapped layout, but accept handles only 0 to 2.
     */
    public final int kind;
    public Object aweme;
    public Object anchorView;
    public Object extraMap;
    /**
     * Holds the params map for kinds 0 and 1 but the View for the swapped layout.
     */
    public Object paramsMap;
    public Object lifecycleOwner;
    /**
     * Holds the View for kinds 0 and 1 but the params map for the swapped layout.
     */
    public Object inputView;

    public SearchWordConsumer(View view, View anchorView, LifecycleOwner lifecycleOwner, Aweme aweme, Map paramsMap,
                              Map extraMap, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
                this.lifecycleOwner = lifecycleOwner;
                this.inputView = view;
                this.paramsMap = paramsMap;
                this.extraMap = extraMap;
                this.aweme = aweme;
                this.anchorView = anchorView;
                break;
            default:
                // The EC variant stores the map and the view in swapped slots.
                this.lifecycleOwner = lifecycleOwner;
                // accept$2 reads these back with matching casts: inputView as a Map and paramsMap
                // as a View.
                this.inputView = paramsMap;
                this.paramsMap = view;
                this.extraMap = extraMap;
                this.aweme = aweme;
                this.anchorView = anchorView;
                break;
        }
    }

    public static final void accept$0(SearchWordConsumer consumer, Object o) {
        TraceLogger.begin("DetailFeedSearchHelper@a066.requestAndUpdateInputWord$1");
        SearchSugWordResponse searchReallyWordResponse = (SearchSugWordResponse) o;
        // The update runs only when isDestroyed returns false for the stored owner.
        if (!DetailFeedSearchHelper.INSTANCE.isDestroyed((LifecycleOwner) consumer.lifecycleOwner)) {
            DetailFeedSearchHelper.updateInputWord((View) consumer.inputView, searchReallyWordResponse, (Map) consumer.paramsMap,
                    (Map) consumer.extraMap, null, (Aweme) consumer.aweme, (View) consumer.anchorView);
        }
        TraceLogger.end("DetailFeedSearchHelper@a066.requestAndUpdateInputWord$1");
    }

    public static final void accept$1(SearchWordConsumer consumer, Object o) {
        TraceLogger.begin("DetailFeedSearchHelper@a066.requestAndUpdateInputWord$2");
        if (!DetailFeedSearchHelper.INSTANCE.isDestroyed((LifecycleOwner) consumer.lifecycleOwner)) {
            // The emitted value is ignored, and null goes in the response slot.
            DetailFeedSearchHelper.updateInputWord((View) consumer.inputView, null, (Map) consumer.paramsMap,
                    (Map) consumer.extraMap, null, (Aweme) consumer.aweme, (View) consumer.anchorView);
        }
        TraceLogger.end("DetailFeedSearchHelper@a066.requestAndUpdateInputWord$2");
    }

    public static final void accept$2(SearchWordConsumer consumer, Object o) {
        TraceLogger.begin("ECDetailFeedSearchHelper@5f7b.requestAndUpdateEcInputWord$1$1");
        SuggestWordResponse response = (SuggestWordResponse) o;
        if (!ECDetailFeedSearchHelper.INSTANCE.isDestroyed((LifecycleOwner) consumer.lifecycleOwner)) {
            // The EC map check is tried first. If only the search map check passes, the response
            // goes to the regular updater in its fifth argument slot instead of the second. If
            // neither check passes, nothing is updated.
            if (ECDetailFeedSearchHelper.shouldUseEcMap((Map) consumer.inputView)) {
                ECDetailFeedSearchHelper.updateEcInputWord((View) consumer.paramsMap, response, (Map) consumer.inputView,
                        (Map) consumer.extraMap, (Aweme) consumer.aweme);
            } else if (ECDetailFeedSearchHelper.shouldUseSearchMap((Map) consumer.inputView)) {
                DetailFeedSearchHelper helper = DetailFeedSearchHelper.INSTANCE;
                View view = (View) consumer.paramsMap;
                Map inputMap = (Map) consumer.inputView;
                Map formInput = (Map) consumer.extraMap;
                Aweme aweme = (Aweme) consumer.aweme;
                View anchor = (View) consumer.anchorView;
                helper.getClass();
                DetailFeedSearchHelper.updateInputWord(view, null, inputMap, formInput, response, aweme, anchor);
            }
        }
        TraceLogger.end("ECDetailFeedSearchHelper@5f7b.requestAndUpdateEcInputWord$1$1");
    }

    @Override
    public final void accept(Object p1) {
        switch (this.kind) {
            case 0:
                accept$0(this, p1);
                return;
            case 1:
                accept$1(this, p1);
                return;
            case 2:
                accept$2(this, p1);
                return;
        }
    }
}
