/*
 * Changes constraints once, at construction, and only for PHOTO cards; bind does nothing. It finds
 * view psc, and if psc's parent is a ConstraintLayout, it clears psc's side 6 and pins its side 7
 * with an 8dp margin. It then clears prm's side 7 and anchors prm to psc's side 6 with a 4dp
 * margin, so prm sits beside psc.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Adjusts layout for photo content type.
 */
public final class PhotoLayoutAdjuster implements FeedItemBinder {

    public PhotoLayoutAdjuster(CardMeta holder) {
        if (holder.targetType == PlayTargetType.PHOTO) {
            View descTail = holder.itemView.findViewById(
                    R.id.psc);
            // avatar holds psc's parent and stays null when psc is absent, which skips the whole
            // adjustment.
            ViewParent avatar = null;
            if (descTail != null) {
                avatar = descTail.getParent();
            }
            if (avatar instanceof ConstraintLayout) {
                ConstraintLayout cl = (ConstraintLayout) avatar;
                ConstraintSetBuilder cs = new ConstraintSetBuilder();
                cs.cloneFrom(cl);
                // With side 6 cleared, psc is held horizontally only by its side 7 connection
                // below.
                cs.clear(R.id.psc, 6);
                cs.connect(
                        R.id.psc,
                        7, 0, 7,
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(8)));
                cs.clear(R.id.prm, 7);
                cs.connect(
                        R.id.prm,
                        7,
                        R.id.psc,
                        6,
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(4)));
                cs.applyTo(cl);
            }
        }
    }

    /**
     * All work happens in the constructor, so binding leaves the views as they are.
     */
    @Override
    public void bind(SearchTreeEntry entry, Aweme aweme,
                     AnchorStyle2 aS, AdBindingState aS2) {
    }
}
