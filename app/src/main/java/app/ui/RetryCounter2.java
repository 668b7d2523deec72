/*
 * Countdown allowance starting at 50: tryAcquire consumes one unit and returns false once
 * remaining reaches zero or below.
 */
package app.ui;

public final class RetryCounter2 {
    public int remaining = 50;

    public final boolean tryAcquire() {
        if (this.remaining <= 0) {
            return false;
        }
        this.remaining--;
        return true;
    }
}
