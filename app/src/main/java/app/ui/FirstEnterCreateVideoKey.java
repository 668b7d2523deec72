/*
 * EventParam binding the name first_enter_create_video to Boolean values, with INSTANCE as the
 * shared copy.
 */
package app.ui;

public final class FirstEnterCreateVideoKey extends EventParam<Boolean> {
    public static final FirstEnterCreateVideoKey INSTANCE = new FirstEnterCreateVideoKey();

    public FirstEnterCreateVideoKey() {
        super("first_enter_create_video");
    }
}
