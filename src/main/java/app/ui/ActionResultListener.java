/*
 * Result callback that remembers a view and an Aweme. When a result arrives with both codes equal
 * to 1, it passes them to the owning HotUserLiveViewHolder's onCardClick.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ActionResultListener implements ActivityResultListener4 {
    public final Aweme aweme;
    public final HotUserLiveViewHolder owner;
    public final View view;

    public ActionResultListener(HotUserLiveViewHolder hotUserLiveViewHolder, Aweme aweme, View view) {
        this.owner = hotUserLiveViewHolder;
        this.aweme = aweme;
        this.view = view;
    }

    @Override // app.ui.ActivityResultListener4
    public final void onResult(int i, int i2, Object obj) {
        // Any other pair of codes is ignored, and the obj argument is never read.
        if (i == 1 && i2 == 1) {
            this.owner.onCardClick(this.view, this.aweme);
        }
    }
}
