/*
 * BooleanLiveData of RoomFunctionSettingsManager, constructed with null as its argument.
 */
package app.ui;

public final class NullableRoomSetting extends BooleanLiveData<RoomFunctionSettingsManager> {
    public NullableRoomSetting() {
        super(null);
    }
}
