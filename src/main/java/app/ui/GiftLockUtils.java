/*
 * Returns the next locked gift carried by a LockedGift, reading the field that fits its concrete
 * subtype, and null for any other subtype or a null argument.
 */
package app.ui;

public final class GiftLockUtils {
    public static final GiftNextLockedGift getNextLockedGift(LockedGift lockedGift) {
        if (lockedGift instanceof TimedValueItem) {
            return ((TimedValueItem) lockedGift).nextGift;
        }
        if (lockedGift instanceof TimedTokenItem) {
            return ((TimedTokenItem) lockedGift).tokenGift.gift;
        }
        if (lockedGift instanceof TimedFlagItem) {
            return ((TimedFlagItem) lockedGift).nextGift;
        }
        return null;
    }
}
