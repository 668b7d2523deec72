/*
 * Suspending transform from full package input to a DiamondPackageList.
 */
package app.ui;

public interface RequestTransform extends SuspendTransform<FullPackageInput, DiamondPackageList> {}
