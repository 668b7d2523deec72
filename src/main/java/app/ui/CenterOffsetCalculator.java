/*
 * Computes the signed distance that moves a view's midpoint onto a box's midpoint, and
 * getCenterOffset picks the formula from the constructor's kind. Kind 1 returns the plain
 * distance, kind 0 also subtracts DimenUtils3.toPx(DpConverter.toDp(76)), and any other kind
 * defers to the superclass.
 */
package app.ui;

import android.content.Context;

// Computes the offset that centers a view inside a box; kind selects an extra shift.
public class CenterOffsetCalculator extends CommentBaseView {
    public final int kind;

    public CenterOffsetCalculator(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final int getCenterOffset(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (kind) {
            case 0: return computeCenterOffset0(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            case 1: return computeCenterOffset1(this, viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            default: return super.getCenterOffset(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }

    public static final int computeCenterOffset0(CenterOffsetCalculator $receiver, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
                - DimenUtils3.toPx(DpConverter.toDp(76));
    }

    public static final int computeCenterOffset1(CenterOffsetCalculator $receiver, int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Integer halves truncate: a view spanning 100 to 300 in a box spanning 0 to 1000 gives 0
        // + 500 - (100 + 100) = 300. Neither snapPreference nor $receiver is read.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
    }

}
