/*
 * Holds a single public integer constant, DEFAULT_VALUE, whose value is zero.
 */
package app.ui;

public final class BridgeConstants3 {
   public static final int DEFAULT_VALUE = 0;
}
