/*
 * Binds the suspending transform to merged input that yields a DiamondPackageList.
 */
package app.ui;

public interface ExchangeListLiteTransform extends SuspendTransform<DiamondMergedInput, DiamondPackageList> {}
