/*
 * Abstract base for beauty events that fixes each event's BeautyEventType at construction;
 * subclasses supply their own type.
 */
package app.ui;

public abstract class BeautyEvent3 {
    public final BeautyEventType type;

    public BeautyEvent3(BeautyEventType beautyEventType) {
        this.type = beautyEventType;
    }
}
