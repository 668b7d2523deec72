/*
 * Adapts RechargeRepository4.fetchPackages to the task interface.
 */
package app.ui;

public final class FetchPackagesTask extends ExchangeTransformBase implements ListV3Api {
    @Override
    public final Object run(Object obj, CoroutineContinuation continuation) {
        // obj must be a DiamondQuery, or the cast throws ClassCastException. Whatever the
        // repository returns, including a suspension marker, is passed back unchanged.
        DiamondQuery diamondQuery = (DiamondQuery) obj;
        return this.repository.fetchPackages(diamondQuery, continuation);
    }

    public final RechargeRepository4 repository;

    public FetchPackagesTask(RechargeRepository3 rechargeRepository) {
        this.repository = rechargeRepository;
    }
}
