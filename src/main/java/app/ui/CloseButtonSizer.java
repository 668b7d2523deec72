/*
 * Deferred action that makes a pendant dialog's close view a square with side size and equal
 * padding on all four sides. For example, a size of 48 and a padding of 12 leave a 24-pixel
 * content area.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseButtonSizer extends LambdaBase implements Function0 {
    public final NormalPendantView dialog;

    public final int padding;

    public final int size;

    @Override
    public Object invoke() {
        ViewGroup.LayoutParams layoutParams = this.dialog.getCloseView().getLayoutParams();
        int i = this.size;
        layoutParams.width = i;
        layoutParams.height = i;
        ViewUtils5.setLayoutParams(this.dialog.getCloseView(), layoutParams);
        this.dialog.getCloseView().setPadding(this.padding, this.padding, this.padding, this.padding);
        return Unit.INSTANCE;
    }

    /**
     * The first int is the side length and the second is the padding.
     */
    public CloseButtonSizer(NormalPendantView normalPendantView, int i, int i2) {
        super(0);
        this.dialog = normalPendantView;
        this.size = i;
        this.padding = i2;
    }
}
