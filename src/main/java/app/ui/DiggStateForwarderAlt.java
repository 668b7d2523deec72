/*
 * Does the same forwarding as DiggStateForwarder: each OneShot argument goes to the
 * VideoDiggAssem's handleOneShot, and other types throw ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggStateForwarderAlt extends LambdaBase implements Function2 {
    public DiggStateForwarderAlt() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        ((VideoDiggAssem) receiver).handleOneShot((OneShot) arg);
        return Unit.INSTANCE;
    }
}
