/*
 * Sets a draggable layout's initial translation from a stored start point, mirrored for
 * right-to-left layouts and clamped by the layout, then reports the result and makes the layout
 * visible. run wraps this work in a trace section and rethrows a throwable only when
 * ExceptionFilter does not swallow it.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraggableLayoutPositioner implements Runnable {
    public final boolean isRtl;
    public final DraggableFrameLayout layout;
    public final Function1<BoardItemLayoutData, Unit> onPositioned;
    public final float startX;
    public final float startY;

    public DraggableLayoutPositioner(float f, DraggableFrameLayout draggableFrameLayout, boolean z, float f2, Function1<? super BoardItemLayoutData, Unit> function1) {
        this.startX = f;
        this.layout = draggableFrameLayout;
        this.isRtl = z;
        this.startY = f2;
        this.onPositioned = (Function1<BoardItemLayoutData, Unit>) function1;
    }

    public final void applyInitialPosition() {
        float f = this.startX;
        ViewParent parent = this.layout.getParent();
        // Nothing happens unless the parent is a FrameLayout; otherwise the layout stays
        // unpositioned, no callback fires and setVisible is not called.
        if (parent instanceof FrameLayout) {
            View view = (View) parent;
            if (view != null) {
                int width = view.getWidth();
                // Mirroring needs both this positioner's isRtl and the layout's own isRtl. For
                // example, a 1080px parent, a 300px scaled width and a startX of 40 give x = 740.
                if (this.isRtl) {
                    DraggableFrameLayout draggableFrameLayout = this.layout;
                    // Mirror the start offset from the right edge of the parent
                    if (draggableFrameLayout.isRtl) {
                        f = width - draggableFrameLayout.getScaledWidth() - this.startX;
                    }
                }
                // notifyPositionChanged and the callback see the values returned by clampPosition,
                // which may differ from the requested point.
                Pair<Float, Float> pair = this.layout.clampPosition(f, this.startY);
                float x = pair.getFirst().floatValue();
                float y = pair.getSecond().floatValue();
                ViewHooks.onSetTranslation(this.layout);
                this.layout.setTranslationX(x);
                ViewHooks.onSetTranslation(this.layout);
                this.layout.setTranslationY(y);
                this.layout.notifyPositionChanged(null);
                Function1<BoardItemLayoutData, Unit> function1 = this.onPositioned;
                if (function1 != null) {
                    function1.invoke(this.layout.getPositionAndDimensions());
                }
                LiveUtilsKt.setVisible(this.layout);
            }
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveBoardDraggableLayout@61a4.setInitialPosition$1");
        try {
            applyInitialPosition();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("LiveBoardDraggableLayout@61a4.setInitialPosition$1");
    }
}
