/*
 * Singleton Runnable that starts the guidance helper's cold-start flow and then initialises the
 * friends login state. It runs inside a trace section, and the ExceptionFilter decides whether a
 * throwable is dropped or rethrown.
 */
package app.ui;

public final class ColdStartTask3 implements Runnable {
    public static final ColdStartTask3 INSTANCE = new ColdStartTask3();
    
    @Override
    public final void run() {
        TraceSection.begin("FriendsTabDelegateServiceImpl@af9f.runColdStartTaskV2$1");
        
        try {
            GuidanceHelper helper = GuidanceHelper.INSTANCE;
            GuidanceHelper.startColdStart();
            // Runs after startColdStart, so if that call throws, init is skipped for this run.
            FriendsLoginState.instance.init();
        } catch (Throwable e) {
            if (!ExceptionFilter.createdSource(e)) {
                throw e;
            }
        }
        
        TraceSection.end("FriendsTabDelegateServiceImpl@af9f.runColdStartTaskV2$1");
    }
}
