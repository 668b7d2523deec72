/*
 * A shared consumer that takes a Boolean and calls AlveVexManager.onAppEnterForeground with its
 * negation, inside trace begin and end calls.
 */
package app.ui;

import X._0FfG;

import com.ss.android.ugc.aweme.alvevex.core.AlveVexManager;

public final class ForegroundEnterConsumer<T> implements _0FfG {
    public static final ForegroundEnterConsumer INSTANCE = new ForegroundEnterConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceUtils.begin("AlveVexManager@e6b2.initOnceReal$1");
        Boolean bool = (Boolean) obj;
        // A null value would throw NullPointerException when unboxed.
        AlveVexManager.INSTANCE.onAppEnterForeground(!bool.booleanValue());
        TraceUtils.end("AlveVexManager@e6b2.initOnceReal$1");
    }
}
