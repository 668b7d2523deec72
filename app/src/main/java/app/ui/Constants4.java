/*
 * Holds one shared int constant whose value is zero.
 */
package app.ui;

public final class Constants4 {
    /**
     * 业务默认数值
     */
    public static final int DEFAULT_VALUE = 0;
}
