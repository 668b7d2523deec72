/*
 * Declares an empty final class with no fields or methods at all.
 */
package app.ui;

public final class BulletinEmptyHolder3 {
}
