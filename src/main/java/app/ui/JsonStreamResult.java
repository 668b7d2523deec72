/*
 * Stream load result that passes 3 to StreamLoadResult and carries raw JSON text.
 */
package app.ui;

public final class JsonStreamResult extends StreamLoadResult {
    public final String json;

    public JsonStreamResult(String str) {
        super(3);
        this.json = str;
    }
}
