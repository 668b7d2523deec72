/*
 * Declares one int constant, DEFAULT_VALUE, equal to zero.
 */
package app.ui;

public final class LinkConstants7 extends EventBuilder11 {
   public static final int DEFAULT_VALUE = 0;
}
