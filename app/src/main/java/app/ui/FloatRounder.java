/*
 * Cuts a float to four decimal places toward zero (setScale mode 1 is ROUND_DOWN), so 1.23456
 * becomes 1.2345.
 */
package app.ui;

import java.math.BigDecimal;

public final class FloatRounder { public static float round(float input) { BigDecimal bigDecimal100 = new BigDecimal(input); return bigDecimal100.setScale(4, 1).floatValue(); } }
