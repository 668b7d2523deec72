/*
 * Receives an EventCenter and sends the stored key and value through it; a null EventCenter is
 * ignored.
 */
package app.ui;

public final class KeyValueCallback<T> implements ValueReceiver {
    public final String key;
    public final Object value;

    public KeyValueCallback(String str, Object obj) {
        this.key = str;
        this.value = obj;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The received object must be an EventCenter, or this cast throws.
        EventCenter eventCenter = (EventCenter) obj;
        if (eventCenter == null) {
            return;
        }
        eventCenter.send(this.key, this.value);
    }
}
