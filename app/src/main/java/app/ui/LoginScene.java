package app.ui;

/**
 * The account flow's scenes, each with its number (pages pass it on in their arguments as
 * "current_scene"). No file shows the numbers: they are the scenes' places in this order.
 */
public enum LoginScene {
    NONE(0),
    LOGIN(1),
    SIGN_UP(2),
    BIND_PHONE(3),
    MODIFY_PHONE(4),
    UNBIND_PHONE(5),
    UNBIND_EMAIL(6),
    CHANGE_EMAIL(7),
    VERIFY(8),
    RECOVER_ACCOUNT(9),
    SET_OR_RESET_PASSWORD(10);

    private final int value;

    LoginScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
