/*
 * Holds one public int constant, DEFAULT_VALUE, whose value is zero.
 */
package app.ui;

public final class BulletinBoardConstants {
    public static final int DEFAULT_VALUE = 0;
}
