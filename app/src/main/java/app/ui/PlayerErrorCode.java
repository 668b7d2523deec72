/*
 * Player error kinds, each with a fixed integer code exposed by getValue.
 */
package app.ui;

public enum PlayerErrorCode {
    INIT_ERROR(0x01), SUBSCRIBE_ERROR(0x02), PUSH_ERROR(0x03),
    DECODE_ERROR(0x04), RENDER_ERROR(0x05),  GENERAL_ERROR(0x06);

    PlayerErrorCode(int code) {
        value = code;
    }

    public final int getValue() {
        return value;
    }

    public final int value;
}
