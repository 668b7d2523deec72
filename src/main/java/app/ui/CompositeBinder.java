/*
 * Fans one bind call out to a list of FeedItemBinder instances, calling each in list order with
 * the same arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Composite facade that delegates to multiple FeedItemBinder children.
 */
public final class CompositeBinder implements FeedItemBinder {

    public final List<FeedItemBinder> binders;

    public CompositeBinder(List<? extends FeedItemBinder> binders) {
        // The list reference is stored, not copied, so later changes to it change which binders
        // run.
        this.binders = (List<FeedItemBinder>) binders;
    }

    @Override
    public void bind(SearchTreeEntry entry, Aweme aweme,
                     AnchorStyle2 style, AdBindingState adState) {
        for (FeedItemBinder binder : this.binders) {
            // An exception from one binder stops the binders after it.
            binder.bind(entry, aweme, style, adState);
        }
    }
}
