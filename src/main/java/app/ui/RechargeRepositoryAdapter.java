/*
 * Forwards cache, reset, observation and exchange calls to one RechargeRepository4. The suspending
 * calls are adapted so that they return either the suspension marker or Unit.
 */
package app.ui;

import kotlin.Unit;

public final class RechargeRepositoryAdapter extends ExchangeTransformBase implements PanelCallback9 {
    public final RechargeRepository4 repository;

    @Override
    public final void clearCache() {
        this.repository.clearCache();
    }

    @Override
    public final void reset() {
        this.repository.reset();
    }

    @Override
    public final FlowSource3<WalletBalanceDataEvent> observePackages() {
        return this.repository.observePackages();
    }

    @Override
    public final FlowSource3<RechargeEvent> observeExchange() {
        return this.repository.observeExchange();
    }

    @Override
    public final Object loadExchange(CoroutineContinuation<? super Unit> continuation) {
        // If the repository suspends, its marker is passed up so the caller suspends too; any
        // direct result is dropped and Unit is returned instead.
        Object loadExchange = this.repository.loadExchange(continuation);
        if (loadExchange == CoroutineMarkers.getCoroutineSuspended()) {
            return loadExchange;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object refreshExchange(CoroutineContinuation<? super Unit> continuation) {
        // Same suspension handling as loadExchange.
        Object refreshExchange = this.repository.refreshExchange(continuation);
        if (refreshExchange == CoroutineMarkers.getCoroutineSuspended()) {
            return refreshExchange;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object syncExchange(CoroutineContinuation<? super Unit> continuation) {
        // Same suspension handling as loadExchange.
        Object syncExchange = this.repository.syncExchange(continuation);
        if (syncExchange == CoroutineMarkers.getCoroutineSuspended()) {
            return syncExchange;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object run(Object obj, CoroutineContinuation continuation) {
        // Does no work and completes immediately with Unit, whatever its arguments.
        return Unit.INSTANCE;
    }

    /**
     * The repository is kept as passed; every other method delegates to this one instance.
     */
    public RechargeRepositoryAdapter(RechargeRepository3 rechargeRepository) {
        this.repository = rechargeRepository;
    }
}
