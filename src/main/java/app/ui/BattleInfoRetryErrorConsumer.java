/*
 * Passes an error given to accept on to ArmiesFallbackReporter, between TraceLogger begin and end
 * calls that use the same label; INSTANCE is one shared, stateless instance.
 */
package app.ui;

public final class BattleInfoRetryErrorConsumer<T> implements Consumer2 {

    public final static BattleInfoRetryErrorConsumer INSTANCE = new BattleInfoRetryErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("LiveMatchComponentManager@7b02.tryToRequestBattleInfoForWindowRecreate$2");

        ArmiesFallbackReporter.reportError((Throwable) throwable);

        TraceLogger.end("LiveMatchComponentManager@7b02.tryToRequestBattleInfoForWindowRecreate$2");
    }
}
