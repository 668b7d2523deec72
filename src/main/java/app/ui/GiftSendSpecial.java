/*
 * Declares an empty final subclass of Event3 that adds no members.
 */
package app.ui;

public final class GiftSendSpecial extends Event3 {
}
