/*
 * Status checker that always reports live as invalid and no service present.
 */
package app.ui;

public final class DisabledLiveStatus implements LiveStatusChecker {
    @Override
    public final boolean isLiveInvalid() {
        return true;
    }

    @Override
    public final boolean hasService() {
        return false;
    }
}
