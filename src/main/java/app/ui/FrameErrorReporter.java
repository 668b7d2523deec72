/*
 * Reports every frame error on internal builds and about 0.5% of them otherwise, chosen by a
 * random float. A report is tagged "frameArray" when the message is exactly that, and
 * "DoframeController" otherwise.
 */
package app.ui;

import java.util.Random;

public final class FrameErrorReporter {

    public static final void reportFrameError(Throwable throwable) {
        if (OptimizerHelper.isInternalBuild() || new Random().nextFloat() < 0.005f) {
            if (!"frameArray".equals(throwable.getMessage())) {
                ErrorReporter.report(throwable, "DoframeController");
            } else {
                ErrorReporter.report(throwable, "frameArray");
            }
        }
    }
}
