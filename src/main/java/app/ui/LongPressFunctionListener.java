/*
 * Supplies the press-state callback that ActionLongPressTouchListener reaches through a cast,
 * called with true on press and false when it ends.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongPressFunctionListener extends ActionLongPressTouchListener {
    public final Function1<Boolean, Unit> stateCallback;

    public LongPressFunctionListener(Context context, Function1 callback) {
        super(context);
        this.stateCallback = callback;
    }
}
