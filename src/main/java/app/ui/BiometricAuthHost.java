/*
 * Host that exposes the shared BiometricState to fingerprint callbacks through its final field.
 */
package app.ui;

public final class BiometricAuthHost extends BiometricAuthBase {
    public final BiometricState state;

    public BiometricAuthHost(BiometricState biometricState) {
        this.state = biometricState;
    }
}
