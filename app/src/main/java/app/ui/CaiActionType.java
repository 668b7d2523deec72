/*
 * Enumerates the kinds of action a strategy can trigger, each paired with a fixed integer code
 * that getValue returns.
 */
package app.ui;

public enum CaiActionType {
    CAI_ACTION_TYPE_NATIVE_HARDCODE_CALLBACK(0),
    CAI_ACTION_TYPE_EMIT_EVENT_TO_GLOBAL_STREAM(1),
    CAI_ACTION_TYPE_STORE_VALUE_TO_FEATURE_CENTER(2),
    CAI_ACTION_TYPE_SEND_APPLOG(3),
    CAI_ACTION_TYPE_SCENE_MANAGER(4);

    public final int value;

    CaiActionType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
