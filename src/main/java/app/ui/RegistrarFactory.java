/*
 * Declares how a ClosableRegistrar is created from AMETabFunctionProviderCreateParams.
 */
package app.ui;

public interface RegistrarFactory {
    ClosableRegistrar create(AMETabFunctionProviderCreateParams params);
}
