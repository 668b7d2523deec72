/*
 * One-shot input source: getHasRemaining is true until build is first called, and build hands out
 * the stream held in the box's element, or null when the box holds none.
 */
package app.ui;

import java.io.InputStream;

public final class ElementStreamSupplier extends ForestInputSource {
    public boolean consumed;
    public final ValueBox<StreamResult> box;

    public ElementStreamSupplier(ValueBox<StreamResult> valueBox) {
        this.box = valueBox;
    }

    @Override
    public boolean getHasRemaining() {
        return this.consumed ^ true;
    }

    @Override
    public InputStream build() {
        this.consumed = true;
        BaseResourceRef element = this.box.element;
        if (element != null) {
            return (InputStream) element.data;
        }
        return null;
    }
}
