/*
 * Adapts a DynamicViewState to the card-holder, extended-callback and lifecycle contracts. The
 * active field follows activate and deactivate and also serves as the playable flag. bind pushes
 * the patch's aweme list to MixFeedMapper and marks the holder selected. Reads go through the
 * state: the patch for getAweme and searchParams for getCardData. Many of the contract methods do
 * nothing or return fixed values.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.List;

public final class DynamicViewStateHolder implements ExtendedCallback, CardHolderView, DynamicViewLifecycle {
    /**
     * Set to true only by bind; nothing in this class resets it to false.
     */
    public boolean selected;
    /**
     * Toggled by activate and deactivate, and returned as-is by isPlayable.
     */
    public boolean active;
    public final DynamicViewState state;

    public DynamicViewStateHolder(DynamicViewState state) {
        this.state = state;
    }

    @Override
    public final void onExtendedEvent() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final int getViewType() {
        // Always throws an Exception whose message points to getItemViewType; rethrow$ passes it
        // out without a checked declaration.
        try {
            throw new Exception("use getItemViewType");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final View getItemView() {
        throw new NotImplementedException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("An operation is not implemented: ").append("Not yet implemented")));
    }

    @Override
    public final void select(int position) {
    }

    @Override
    public final void activate() {
        this.active = true;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void deactivate() {
        this.active = false;
    }

    @Override
    public final void bind() {
        DynamicPatch patch = DynamicStateAccessors.getPatch(this.state);
        // A missing patch passes a null list; position 0 and true are passed either way.
        List<Aweme> awemeList = patch != null ? patch.getAwemeList() : null;
        MixFeedMapper.applyAwemeList(0, true, awemeList);
        this.selected = true;
    }

    @Override
    public final boolean isPlayable() {
        return this.active;
    }

    @Override
    public final Aweme getAweme() {
        DynamicPatch patch = DynamicStateAccessors.getPatch(this.state);
        // Only origin types 8, 20 and 33 can yield an aweme; for those the first list entry is
        // returned, and a null or empty list gives null.
        if (patch != null && (patch.getOriginType() == 8 || patch.getOriginType() == 20 || patch.getOriginType() == 33)) {
            List<Aweme> awemeList = patch.getAwemeList();
            if (awemeList != null) {
                Aweme aweme = CollectionUtils.firstOrNull(awemeList);
                if (aweme != null) {
                    return aweme;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
    }

    @Override
    public final void setCardData(SearchParams params) {
        this.state.searchParams.setValue(params);
    }

    @Override
    public final SearchParams getCardData() {
        SearchParams value = this.state.searchParams.getValue();
        // Never returns null: an unset slot yields a new empty SearchParams on each call. That
        // object is not stored back, so edits to it are lost.
        return value == null ? new SearchParams() : value;
    }

    @Override
    public final SearchResultParam getSearchParam() {
        return null;
    }

    @Override
    public final int getCardPosition() {
        // A fixed -1; this holder does not track a position.
        return -1;
    }

    @Override
    public final void bindContext(ISearchContextAbility context) {
    }

    @Override
    public final void clearState() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
