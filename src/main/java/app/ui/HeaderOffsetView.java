/*
 * AndroidView that stores a listener taking two Integer values for header offset changes; this
 * class never calls it.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.tasm.behavior.ui.view.AndroidView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderOffsetView extends AndroidView {

    public Function2<? super Integer, ? super Integer, Unit> headerOffsetListener;

    public HeaderOffsetView(Context context) {
        super(context);
    }

    public final void setOnHeaderOffsetChangeListener(Function2<? super Integer, ? super Integer, Unit> function2) {
        // Replaces any earlier listener; passing null clears it.
        this.headerOffsetListener = function2;
    }
}
