/*
 * Maps each RoomEventType ordinal to a switch case number: ROOM_ENTER to 1, MESSAGE_REFRESH to 2,
 * and any other constant to 0.
 */
package app.ui;

public final class RoomEventSwitchMap
{
	public static final int[] $SwitchMap$app$ui$RoomEventType;

	static
	{
		int[] ordinals = new int[RoomEventType.values().length];
		try {
			ordinals[RoomEventType.ROOM_ENTER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[RoomEventType.MESSAGE_REFRESH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$ui$RoomEventType = ordinals;
	}
}
