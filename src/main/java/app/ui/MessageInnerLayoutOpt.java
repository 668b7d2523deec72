/*
 * Names its config switch key through the annotation; loading the class only constructs one
 * instance.
 */
package app.ui;

@TakoConfigSwitch("tako_message_inner_layout_opt")
public final class MessageInnerLayoutOpt {
    static {
        new MessageInnerLayoutOpt();
    }
}
