/*
 * String holder seeded with the text {}, an empty JSON object.
 */
package app.ui;

public final class JsonObjectStateA extends WritableValueHolder<String> {
    public JsonObjectStateA() {
        super("{}");
    }
}
