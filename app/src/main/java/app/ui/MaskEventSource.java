/*
 * Supplies a mask view and a handler function that consumes MaskEvent values.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MaskEventSource {
    Function1<MaskEvent, Unit> createHandler();

    View getMaskView();
}
