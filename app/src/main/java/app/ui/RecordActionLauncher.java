/*
 * Starts an action from a block, reports a Boolean through a callback, and takes a
 * RecordFilterConfig.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface RecordActionLauncher {
    void startAction(Function0<Unit> block,
                     Function1<? super Boolean, Unit> result,
                     RecordFilterConfig config);
}
