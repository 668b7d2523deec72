/*
 * Final class with no members, so it holds no constants or behavior.
 */
package app.ui;

public final class LinkMicConstants {
}
