/*
 * Returns the first OfferType whose getValue matches, else OfferType.UNKNOWN.
 */
package app.ui;

public final class OfferTypeResolver {
    public static OfferType fromValue(long value) {
        for (OfferType type : OfferType.values()) {
            if (type.getValue() == value) return type;
        }
        return OfferType.UNKNOWN;
    }
}
