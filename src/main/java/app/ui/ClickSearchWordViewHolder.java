/*
 * View holder for a single click-search word cell that wraps a TuxTextView. The adapter fills in
 * its word, search id, ability, params and source on bind. On every attach to a window it reports
 * an exposure for the word's record. Sizes are dp values converted to pixels once, when the class
 * loads.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class ClickSearchWordViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

    public ClickSearchWordViewHolder(TuxTextView view) {
        super(view);
        // Registering itself as attach listener here means the adapter needs no extra wiring for
        // exposure reporting.
        RoundedRectangles.applyRoundedRect(view, CORNER_RADIUS);
        view.addOnAttachStateChangeListener(this);
        // This lookup finds the view passed in, because the adapter gives that text view the id
        // tm1.
        this.textView = view.findViewById(R.id.tm1);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ClickSearchWord word = this.word;
        if (word != null) {
            Word data = word.wordRecord;
            if (data != null) {
                // Runs on every attach, so a cell scrolled back into view reports again with the
                // fields from its latest bind.
                FeedVisibilityChecker.reportExposure(data, ability, this.params, this.searchId, this.source);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    public final TuxTextView textView;
    public ISearchContextAbility ability;
    public ItemMobParam params;
    public String searchId;
    public ClickSearchExtra source;
    public ClickSearchWord word;
    /**
     * These sizes are shared with the adapter, which uses them for the cell's padding and height.
     */
    public static final float CORNER_RADIUS;
    public static final int HORIZONTAL_PADDING;
    public static final int ITEM_HEIGHT;

    static {
        // The values are 8 dp of padding, 2 dp of corner radius and 48 dp of height, each
        // converted to pixels.
        HORIZONTAL_PADDING = DimensionUtils2.toPixels(DpConverter2.toFloat(8));
        CORNER_RADIUS = DimensionUtils2.toPixels(DpConverter2.toFloat(2));
        ITEM_HEIGHT = DimensionUtils2.toPixels(DpConverter2.toFloat(48));
    }
}
