/*
 * Callback that hands each DiggStateUpdate to the VideoDiggAssem's view model through
 * handleDiggStateUpdate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggRequestSubmitter extends LambdaBase implements Function2 {
    public DiggRequestSubmitter() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        ((VideoDiggAssem) receiver).getDiggVM().handleDiggStateUpdate((DiggStateUpdate) arg);
        // Returns Unit because a Function2 must return a value.
        return Unit.INSTANCE;
    }
}
