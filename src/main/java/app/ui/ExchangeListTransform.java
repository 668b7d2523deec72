/*
 * Suspending transform from V3 merged input to V3 query data.
 */
package app.ui;

public interface ExchangeListTransform extends SuspendTransform<DiamondV3MergedInput, DiamondQueryDataV3> {}
