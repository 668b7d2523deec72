/*
 * Base for drawables that fill a path described on a fixed viewport. A subclass builds its shape
 * in pathBuilder and styles basePaint in its constructor. It then implements drawContent to scale
 * the canvas with scaleToBounds and draw the path. draw wraps that call in save and restore, so
 * the transform does not outlive it. setAlpha and setColorFilter apply to every paint in paints,
 * which starts out holding basePaint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class BasePathDrawable extends Drawable {

    /**
     * Every paint the drawable uses must be in this list for alpha, color filter and first-draw
     * anti-aliasing to reach it.
     */
    public final LinkedList<Paint> paints;

    public final Paint basePaint;

    public final PathBuilder pathBuilder;

    /** The subclasses name the builder and the base paint also as builder and paint. */
    public final PathBuilder builder;

    public final Paint paint;

    /**
     * Set after the first draw; paints added to paints later are not switched to anti-aliasing by
     * draw.
     */
    public boolean antiAliasApplied;

    public BasePathDrawable() {
        LinkedList<Paint> linkedList = new LinkedList<>();
        this.paints = linkedList;
        this.basePaint = new Paint();
        this.pathBuilder = new PathBuilder();
        this.builder = this.pathBuilder;
        this.paint = this.basePaint;
        linkedList.add(this.basePaint);
    }

    public abstract void drawContent(Canvas canvas);

    public final void draw(Canvas canvas) {
        // Anti-aliasing is switched on lazily for every registered paint on the first draw.
        if (!this.antiAliasApplied) {
            Iterator it = this.paints.iterator();
            while (it.hasNext()) {
                ((Paint) it.next()).setAntiAlias(true);
            }
            this.antiAliasApplied = true;
        }
        canvas.save();
        drawContent(canvas);
        // restore undoes the translate and scale made in drawContent, so the caller's canvas
        // matrix is unchanged after draw.
        canvas.restore();
    }

    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public final void setAlpha(int alpha) {
        Iterator it = this.paints.iterator();
        while (it.hasNext()) {
            ((Paint) it.next()).setAlpha(alpha);
        }
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        Iterator it = this.paints.iterator();
        while (it.hasNext()) {
            ((Paint) it.next()).setColorFilter(colorFilter);
        }
    }

    /**
     * Maps a viewportWidth x viewportHeight viewport onto the bounds, stretching unevenly if
     * needed: 36 x 9 into 72 x 36 bounds scales by 2 and 4.
     */
    public final void scaleToBounds(float viewportWidth, float viewportHeight, Canvas canvas) {
        // Translating first makes the scale act from the bounds' top-left corner, so viewport
        // point (0, 0) lands on that corner. A viewport width or height of 0 divides by zero and
        // gives an infinite scale.
        canvas.translate((float) getBounds().left, (float) getBounds().top);
        canvas.scale(((float) getBounds().width()) / viewportWidth, ((float) getBounds().height()) / viewportHeight);
    }

    /**
     * This method and each one below it only call scaleToBounds with the same arguments, so all of
     * them apply the identical transform.
     */
    public final void scaleToViewport(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void drawScaled(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void prepareCanvas(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void scaleCanvas(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void drawAt(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void applyViewport(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void applyViewportScale(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }

    public final void drawInSize(float viewportWidth, float viewportHeight, Canvas canvas) {
        scaleToBounds(viewportWidth, viewportHeight, canvas);
    }
}
