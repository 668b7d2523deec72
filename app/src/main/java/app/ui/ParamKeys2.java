/*
 * Holds a two-element array of string parameter keys for parsing.
 */
package app.ui;

public final class ParamKeys2 {
    public static final String[] parseStringArray = {"coupon_type_info", "rec_params"};
}
