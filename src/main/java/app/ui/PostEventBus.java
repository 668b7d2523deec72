/*
 * Shared holders for two event streams, one for photo preview header events and one for edit page
 * events. Each post method pushes its event into the matching stream through onNext.
 */
package app.ui;

public final class PostEventBus {
    public static final EventStream<PhotoPreviewEvent> headerEvents = new EventStream<>();
    public static final EventStream<EditPageEvent> editPageEvents = new EventStream<>();

    public static void postHeaderEvent(PhotoPreviewEvent event) {
        headerEvents.onNext(event);
    }

    public static void postEditPageEvent(EditPageEvent event) {
        editPageEvents.onNext(event);
    }
}
