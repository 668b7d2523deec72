/*
 * Finds the delivery type whose value equals the given number by linear scan; the first match
 * wins, and null or unmatched input gives UNKNOWN.
 */
package app.ui;

public final class ImageDeliveryTypeLookup {

    public static ImageDeliveryType fromValue(Integer num) {
        for (ImageDeliveryType imageDeliveryType : ImageDeliveryType.values()) {
            int value = imageDeliveryType.getValue();
            if (num != null && value == num.intValue()) {
                return imageDeliveryType;
            }
        }
        return ImageDeliveryType.UNKNOWN;
    }
}
