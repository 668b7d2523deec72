/*
 * Base listener whose error, failure and success hooks do nothing unless overridden.
 */
package app.ui;

public abstract class AuthListener {
    public void notifyError(int error) {
    }

    public void notifyFailed() {
    }

    public void notifySuccess(BiometricResult result) {
    }
}
