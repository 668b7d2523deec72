/*
 * Holds one shared constant, a default code of zero.
 */
package app.ui;

public final class RoomEventDefaults {

    public static final int DEFAULT_CODE = 0;
}
