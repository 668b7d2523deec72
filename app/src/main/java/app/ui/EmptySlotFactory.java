/*
 * Stateless ListenerMarker2 implementation shared through its INSTANCE field.
 */
package app.ui;

public final class EmptySlotFactory implements ListenerMarker2 {

    public static final EmptySlotFactory INSTANCE = new EmptySlotFactory();
}
