/*
 * Exposes one static int, shared by all code, starting at zero.
 */
package app.ui;

public final class GiftSendSequence {
    public static int sequence;
}
