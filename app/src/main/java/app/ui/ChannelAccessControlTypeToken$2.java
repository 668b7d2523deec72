/*
 * Declares an empty final class; it has no members at all.
 */
package app.ui;

public final class ChannelAccessControlTypeToken$2 {
}
