/*
 * Holds one shared scope built from the main dispatcher plus a created job, and a flag that starts
 * false.
 */
package app.ui;

public final class BackgroundScopeHolder {
    public static final ScopeHolder scope =
            CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher.plus(JobCanceller2.createJob()));
    public static boolean initialized;
}
