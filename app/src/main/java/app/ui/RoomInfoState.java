/*
 * Holder subclass typed to OrientationInfo2, with no initial value of its own.
 */
package app.ui;

public final class RoomInfoState extends WritableValueHolder<OrientationInfo2> {
}
