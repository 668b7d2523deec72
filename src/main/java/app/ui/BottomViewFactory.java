/*
 * Singleton view factory that inflates the given layout id through ProductDetailInflater, using
 * the parent's context.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class BottomViewFactory implements ViewFactory6 {

    public static final BottomViewFactory INSTANCE = new BottomViewFactory();

    @Override
    public final View createView(int layoutId, ViewGroup parent) {
        ProductDetailInflater pdi = ProductDetailInflater.instance;
        // A null parent fails with NullPointerException at getContext.
        View inflated = ProductDetailInflater.inflateProductDetail(pdi, parent.getContext(), layoutId, parent);
        return inflated;
    }
}
