/*
 * Final class declared with no members, constants or methods of its own.
 */
package app.ui;

public final class KaraokeConstants {
}
