/*
 * Shared Callable that launches a ContactForceReadBlock through CoroutineLauncher6 between trace
 * markers and returns Unit.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactReadTask<V> implements Callable {
    public static final ContactReadTask INSTANCE = new ContactReadTask();

    @Override
    public final Object call() {
        TraceLogger.begin("RecUserContactAccessHelper@4d.forceRead$1");
        CoroutineLauncher6.launch(new ContactForceReadBlock(null));
        Unit result = Unit.INSTANCE;
        TraceLogger.end("RecUserContactAccessHelper@4d.forceRead$1");
        return result;
    }
}
