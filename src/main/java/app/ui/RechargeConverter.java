/*
 * Converter contract that turns wallet package params into a full package result.
 */
package app.ui;

public interface RechargeConverter<I, O> {
    WalletFullPackageResult convert(WalletPackageParams params);
}
