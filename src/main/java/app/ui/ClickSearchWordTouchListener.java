/*
 * Touch listener that dispatches a word when the finger lifts, unless ViewClickThrottle2 reports
 * the view as throttled. It passes the word, item view, params, search id and extra to
 * ClickSearchWordDispatcher.handleWordTouch.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.ClickSearchWord;

public final class ClickSearchWordTouchListener implements View.OnTouchListener {

    public ClickSearchWordTouchListener(ClickSearchWord word, ClickSearchWordViewHolder viewHolder, ItemMobParam params, String searchId, ClickSearchExtra extra) {
        this.word = word;
        this.viewHolder = viewHolder;
        this.params = params;
        this.searchId = searchId;
        this.extra = extra;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so presses and moves are ignored and each gesture
        // dispatches at most once.
        if (event.getActionMasked() == 1 && !ViewClickThrottle2.isThrottled(v)) {
            ClickSearchWordDispatcher.handleWordTouch(word, viewHolder.itemView, params, searchId, extra);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public final ItemMobParam params;
    public final String searchId;
    public final ClickSearchExtra extra;
    public final ClickSearchWord word;
    public final ClickSearchWordViewHolder viewHolder;
}
