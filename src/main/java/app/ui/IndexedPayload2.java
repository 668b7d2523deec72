/*
 * Abstract holder pairing an IconHolder7 payload with an int index, both fixed at construction and
 * exposed through getters.
 */
package app.ui;

public abstract class IndexedPayload2 {
    public final IconHolder7 payload;

    public final int index;

    public IndexedPayload2(int i, IconHolder7 iconModel) {
        this.index = i;
        this.payload = iconModel;
    }

    public IconHolder7 getPayload() {
        return this.payload;
    }

    public int getIndex() {
        return this.index;
    }
}
