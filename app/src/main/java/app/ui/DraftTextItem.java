/*
 * An immutable list entry with view type 109 that carries a label, hint text and count. It
 * declares no equals of its own.
 */
package app.ui;

public final class DraftTextItem extends DraftItem {
    public final int count;
    public final String hint;
    public final String label;
    public final int viewType;

    public DraftTextItem(String label, String hint, int count) {
        super(0, 7);
        this.viewType = 109;
        this.label = label;
        this.hint = hint;
        this.count = count;
    }

    @Override
    public final int getSize() {
        return this.viewType;
    }
}
