/*
 * Empty abstract type that BiometricAuthHost extends and that fingerprint callbacks hold as their
 * host.
 */
package app.ui;

public abstract class BiometricAuthBase {
}
