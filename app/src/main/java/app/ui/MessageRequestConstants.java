/*
 * Holds a single compile-time constant, DEFAULT_VALUE, equal to 0.
 */
package app.ui;

public final class MessageRequestConstants {
   public static final int DEFAULT_VALUE = 0;
}
