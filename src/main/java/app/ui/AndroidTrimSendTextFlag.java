/*
 * Names its config switch key through the annotation; loading the class only constructs one
 * instance.
 */
package app.ui;

@TakoConfigSwitch("tako_android_trim_send_text")
public final class AndroidTrimSendTextFlag {
    static {
        new AndroidTrimSendTextFlag();
    }
}
