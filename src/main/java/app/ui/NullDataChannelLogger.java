/*
 * A no-argument Kotlin function object that logs an error about BizSpotInfoCenter being created
 * with a null data channel, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullDataChannelLogger extends LambdaBase implements Function0 {

    public static final int ARITY = 0;

    static {
        new NullDataChannelLogger();
    }

    @Override
    public final Object invoke() {
        LinkMicALogger.e("BizSpotInfoCenter", "BizSpotInfoCenter create, but dataChannel=null", null, null);

        return Unit.INSTANCE;
    }

    public NullDataChannelLogger() {
        super(0);
    }
}
