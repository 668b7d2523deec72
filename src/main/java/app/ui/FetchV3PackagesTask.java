/*
 * Adapts RechargeRepository4.fetchV3Packages to the task interface.
 */
package app.ui;

public final class FetchV3PackagesTask extends ExchangeTransformBase implements PackageApi {
    @Override
    public final Object run(Object obj, CoroutineContinuation continuation) {
        // obj must be a WalletPackageInput, or the cast throws ClassCastException. The
        // repository's return value, including a suspension marker, is passed back unchanged.
        WalletPackageInput walletPackageInput = (WalletPackageInput) obj;
        return this.repository.fetchV3Packages(walletPackageInput, continuation);
    }

    public final RechargeRepository4 repository;

    public FetchV3PackagesTask(RechargeRepository3 rechargeRepository) {
        this.repository = rechargeRepository;
    }
}
