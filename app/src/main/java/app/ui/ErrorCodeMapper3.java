/*
 * Maps numeric payment error codes to short string keys, and falls back to the code's decimal text
 * for any other value.
 */
package app.ui;

public final class ErrorCodeMapper3 {
    public static final String toErrorKey(long j) {
        // Each ternary tests one code in turn, so 4025003 gives insufficient_balance and 4025011
        // gives "4025011".
        return j == 4025006 ? "not_follow" : j == 4025007 ? "region_limit" : j == 4025010 ? "function_limit" : j == 4025008 ? "sub_expired" : j == 4025001 ? "reach_Limit" : j == 4025009 ? "has_subscribed" : j == 4025003 ? "insufficient_balance" : j == 4025005 ? "under_age" : j == 4025004 ? "pay_failed" : j == 4025002 ? "risk" : String.valueOf(j);
    }
}
