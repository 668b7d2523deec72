/*
 * Mutable reference to the recorder's firstFlingToShowTime field. The set method accepts any
 * Number and stores its long value, so a double is truncated.
 */
package app.ui;

public final class FirstFlingToShowTimeProperty extends FieldReference {

    public FirstFlingToShowTimeProperty(LiveRecorder2 owner) {
        super(owner, LiveRecorder2.class, "isFirstFlingToShowTime", "isFirstFlingToShowTime()J", 0);
    }

    @Override
    public final Object get() {
        return ((LiveRecorder2) receiver).firstFlingToShowTime;
    }

    @Override
    public final void set(Object value) {
        ((LiveRecorder2) receiver).firstFlingToShowTime = ((Number) value).longValue();
    }

}
