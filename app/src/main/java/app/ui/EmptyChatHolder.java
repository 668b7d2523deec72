/*
 * Final class with no members, so it carries no data.
 */
package app.ui;

public final class EmptyChatHolder {
}
