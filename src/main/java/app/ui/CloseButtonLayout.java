/*
 * Deferred action that resizes and pads a pendant dialog's close view, using fixed values captured
 * at construction. It edits the close view's existing layout params in place and then sets them
 * back on the view.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseButtonLayout extends LambdaBase implements Function0 {
    public final NormalPendantView dialog;

    public final int height;

    public final int paddingBottom;

    public final int paddingLeft;

    public final int paddingRight;

    public final int paddingTop;

    public final int width;

    @Override
    public Object invoke() {
        ViewGroup.LayoutParams layoutParams = this.dialog.getCloseView().getLayoutParams();
        layoutParams.width = this.width;
        layoutParams.height = this.height;
        // Setting the params again requests a new layout, which editing the object alone does not
        // do.
        ViewUtils5.setLayoutParams(this.dialog.getCloseView(), layoutParams);
        this.dialog.getCloseView().setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        return Unit.INSTANCE;
    }

    /**
     * The arguments map in order to width, then height, then left, top, right and bottom padding,
     * all in pixels.
     */
    public CloseButtonLayout(NormalPendantView normalPendantView, int i, int i2, int i3, int i4, int i5, int i6) {
        super(0);
        this.dialog = normalPendantView;
        this.width = i;
        this.height = i2;
        this.paddingLeft = i3;
        this.paddingTop = i4;
        this.paddingRight = i5;
        this.paddingBottom = i6;
    }
}
