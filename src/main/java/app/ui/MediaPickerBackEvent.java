/*
 * Stateless event, shared through INSTANCE, passed false to FlagState5.
 */
package app.ui;

public final class MediaPickerBackEvent extends FlagState5 {

    public static final MediaPickerBackEvent INSTANCE = new MediaPickerBackEvent();

    public MediaPickerBackEvent() {
        super(false);
    }
}
