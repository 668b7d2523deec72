/*
 * A DoFrameProcessorBase subtype that only passes the given Handler to its superclass.
 */
package app.ui;

import android.os.Handler;

public final class DoFrameHandler
extends DoFrameProcessorBase {
    public DoFrameHandler(Handler handler) {
        super(handler);
    }
}
