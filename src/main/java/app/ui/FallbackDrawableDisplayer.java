/*
 * Moves setDrawable calls onto the main thread: a null drawable is first reported to the NPE
 * checker, then the scale type, this displayer and the drawable go to a runnable run by the shared
 * main executor. On the main thread that runnable runs inline, inside the try block, so any
 * Exception it throws is dropped; callSuperDisplay lets outside code reach the superclass
 * setDrawable.
 */
package app.ui;

import Y.ARunnableS51S0300000_11;

import android.graphics.drawable.Drawable;

import com.bytedance.tt.reliability.monitor.viewchecker.FrescoDraweeViewNPEChecker;

public final class FallbackDrawableDisplayer extends ImageHierarchy {

    public DrawableHolder displayCallback;

    public FallbackDrawableDisplayer(HierarchyBuilder builder) {
        super(builder);
    }

    public static final void callSuperDisplay(final FallbackDrawableDisplayer displayer, final Drawable drawable, final HierarchyScaleType scaleType) {
        displayer.superSetDrawable(drawable, scaleType);
    }

    @Override
    public final void setDrawable(final Drawable drawable, final HierarchyScaleType scaleType) {
        try {
            if (drawable == null) {
                FrescoDraweeViewNPEChecker.recordDrawableNullPoint();
            }
            MainExecutorHolder.mainExecutor.execute(new ARunnableS51S0300000_11(scaleType, this, drawable, 21));
        } catch (final Exception ex) {
        }
    }

    // 直接调用父类实现，供主线程任务回调使用
    private void superSetDrawable(final Drawable drawable, final HierarchyScaleType scaleType) {
        super.setDrawable(drawable, scaleType);
    }

}
