/*
 * Adapts a card holder into a two-argument Kotlin function, so that an image loader can report a
 * loaded cover by its index. invoke casts the stored receiver and passes the index and bitmap to
 * onBitmapLoaded.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * EcSearchFeedCardBase 的 onCoverLoaded 函数引用。
 *
 * <p>转发到 holder.onBitmapLoaded(index, bitmap)。</p>
 *
 * @param holder 电商卡片持有者
 */
public final class CoverPagerCoverCallback extends FunctionReferenceBase implements Function2<Integer, Bitmap, Unit> {

    public CoverPagerCoverCallback(Object holder) {
        // The arity of 2 matches Function2. The holder is stored as the receiver and is cast back
        // in invoke.
        super(2, holder, EcSearchFeedCardBase.class, "onCoverLoaded", "onCoverLoaded(ILandroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public final Unit invoke(Integer idx, Bitmap bmp) {
        ((EcSearchFeedCardBase) this.receiver).onBitmapLoaded(idx, bmp);
        // A Function2 typed to return Unit must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
