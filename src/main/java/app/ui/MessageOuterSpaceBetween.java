/*
 * Names its config switch key through the annotation; loading the class only constructs one
 * instance.
 */
package app.ui;

@TakoConfigSwitch("tako_message_outer_space_between")
public final class MessageOuterSpaceBetween {
    static {
        new MessageOuterSpaceBetween();
    }
}
