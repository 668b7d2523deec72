/*
 * Stateless ListenerMarker2 implementation shared through its INSTANCE field.
 */
package app.ui;

public final class DefaultSlotFactory implements ListenerMarker2 {

    public static final DefaultSlotFactory INSTANCE = new DefaultSlotFactory();
}
