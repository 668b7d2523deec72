/*
 * Four-argument callback that unboxes the first argument as a boolean and passes all four values
 * unchanged to the fragment's sticker preview onPlayResult, returning Unit without touching any
 * view.
 */
package app.ui;

import kotlin.Unit;

public final class AnimationStartCallback2 extends LambdaBase implements FourArgCallback {
    public final HeaderImageFragment fragment;

    public AnimationStartCallback2(HeaderImageFragment headerImageFragment) {
        super(4);
        this.fragment = headerImageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = (Boolean) obj;
        ((FourArgCallback) ((StickerPreviewActions) this.fragment.getPreviewActions()).onPlayResult).invoke(booleanValue, obj2, obj3, obj4);
        return Unit.INSTANCE;
    }
}
