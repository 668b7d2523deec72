/*
 * Pairs a GestureDetector, whose listener forwards confirmed short single taps to the given
 * dispatcher, with that dispatcher kept as the touch listener.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureDetectorHolder {

    public final GestureDetector detector;
    public final TouchListener4 listener;

    public GestureDetectorHolder(Context context, GestureDispatcher3 dispatcher) {
        this.listener = dispatcher;
        this.detector = new GestureDetector(context, new SingleTapGestureListener(dispatcher));
    }
}
