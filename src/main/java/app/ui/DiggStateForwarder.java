/*
 * Callback that passes each OneShot value straight to VideoDiggAssem.handleOneShot and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggStateForwarder extends LambdaBase implements Function2 {
    public DiggStateForwarder() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        ((VideoDiggAssem) receiver).handleOneShot((OneShot) arg);
        return Unit.INSTANCE;
    }
}
