/*
 * Listens to the background image load of a RichTextBoardView. Once the size is resolved, it
 * resizes the image view to n by n2 and then runs onReady. The other three callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageBackgroundListener2
implements ImageLoadListener5 {
    public final RichTextBoardView view;
    public final Function0<Unit> onReady;

    @Override
    public final void onSizeResolved(int n, int n2, String string) {
        LiveUtilsKt.setWidth(n, this.view.getImageView());
        LiveUtilsKt.setHeight(n2, this.view.getImageView());
        // onReady runs after both dimensions are set, so the render callback sees the resized
        // image view.
        this.onReady.invoke();
    }

    @Override
    public final void onAnimatableReady(Animatable animatable) {
    }

    @Override
    public final void onLoadFailed(String string, Exception exception) {
    }

    @Override
    public final void onLoadStart() {
    }

    public ImageBackgroundListener2(RichTextBoardView richTextBoardView, RenderCallbackInvoker renderCallbackInvoker) {
        this.view = richTextBoardView;
        // In the shown code, onReady is a RenderCallbackInvoker for the same view.
        this.onReady = renderCallbackInvoker;
    }
}
