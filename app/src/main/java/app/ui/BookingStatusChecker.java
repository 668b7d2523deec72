/*
 * Treats a booking status as active only when it is non-null and equals 2, 3 or 5; null gives
 * false.
 */
package app.ui;

public final class BookingStatusChecker {
    public static boolean isActiveStatus(Integer status) {
        return status != null && (status.intValue() == 2 || status.intValue() == 3 || status.intValue() == 5);
    }
}
