/*
 * Default label texts and colors for a coupon's ends-in and expired states.
 */
package app.ui;

public final class CouponTextStyle {
    public String endsInText = "Ends in ";
    public int endsInColor = -119723;
    public String expiredText = "This coupon has expired";
    public int expiredColor = -119723;
}
