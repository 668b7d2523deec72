/*
 * Final class with no members, so it holds no state or logic.
 */
package app.ui;

public final class StringSourceSupport {
}
