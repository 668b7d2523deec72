/*
 * Defers a size adjustment of an AutoSizeImage as a Runnable. The constructor captures the
 * keepRatio flag, the width and height, and the two max bounds. run passes all of them to LJJIII
 * on the stored image. Kinds 0 and 1 make the same call and differ only in the labels given to
 * TraceLogger, so the kind affects tracing alone. Throwables are offered to ExceptionFilter and
 * rethrown when it declines them.
 */
package app.task;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import com.zenlafen.tasm.image.AutoSizeImage;

public class ImageSizeRunnable implements Runnable {

    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    /**
     * Declared as Object but set only from an AutoSizeImage by the constructor, so both paths'
     * cast succeeds unless the field is reassigned.
     */
    public Object image;

    public boolean keepRatio;
    public int width;
    public int height;
    public int maxWidth;
    public int maxHeight;

    public ImageSizeRunnable(
            AutoSizeImage image,
            boolean keepRatio, int width, int height, int maxWidth, int maxHeight, int kind) {
        this.kind = kind;
        this.image = image;
        this.keepRatio = keepRatio;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public static final void runJustSizeIfNeeded(
            final ImageSizeRunnable obj) {
        TraceLogger.begin("AutoSizeImage@9bc7" + ".justSizeIfNeeded$1");
        try {
            AutoSizeImage autoSizeImage = (AutoSizeImage) obj.image;
            boolean keepRatio = obj.keepRatio;
            // The argument order differs from the field order: the four sizes come first and
            // keepRatio comes last.
            autoSizeImage.LJJIII(obj.width, obj.height, obj.maxWidth, obj.maxHeight, keepRatio);
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("AutoSizeImage@9bc7.justSizeIfNeeded$1");
    }

    public static final void runJustSizeIfNeededAgain(ImageSizeRunnable obj) {
        TraceLogger.begin("AutoSizeImage@9bc7" + ".justSizeIfNeeded$2");
        try {
            AutoSizeImage autoSizeImage = (AutoSizeImage) obj.image;
            boolean keepRatio = obj.keepRatio;
            autoSizeImage.LJJIII(obj.width, obj.height, obj.maxWidth, obj.maxHeight, keepRatio);
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;

        }
        TraceLogger.end("AutoSizeImage@9bc7.justSizeIfNeeded$2");
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                runJustSizeIfNeeded(this);
                return;
            case 1:
                runJustSizeIfNeededAgain(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
