/*
 * Function1 that resizes the view it is given to a square; the side is holder.size passed through
 * DpConverter2.toDp and then DimensionUtils2.toPx, and it returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Avatar layout action for setting size
 */
public final class AvatarLayoutAction extends LambdaBase implements Function1 {
    public final AvatarEvent holder;

    public AvatarLayoutAction(AvatarEvent holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object view) {
        // The argument must be a View, or the cast throws.
        View avatarView = (View) view;
        int size = DimensionUtils2.toPx(DpConverter2.toDp(holder.size));
        ViewCountUtils.setSize(avatarView, size, size);
        return Unit.INSTANCE;
    }
}
