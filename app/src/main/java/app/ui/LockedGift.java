/*
 * Abstract base exposing a gift id and its unlock points.
 */
package app.ui;

public abstract class LockedGift {
    public abstract long getGiftId();

    public abstract int getPointsToUnlock();

    public LockedGift(long giftId, int pointsToUnlock) {
    }
}
