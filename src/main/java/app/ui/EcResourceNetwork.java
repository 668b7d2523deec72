/*
 * Suspending source that delivers an EcResourceResponse through the given continuation.
 */
package app.ui;

public interface EcResourceNetwork {
    Object fetchResources(Continuation<? super EcResourceResponse> continuation);
}
