/*
 * String holder seeded with the text {}, an empty JSON object.
 */
package app.ui;

public final class JsonObjectStateB extends WritableValueHolder<String> {
    public JsonObjectStateB() {
        super("{}");
    }
}
