/*
 * Sized item whose constructor runs the base setup first; getHeight is inherited unchanged.
 */
package app.ui;

public class ExtendedSizedItem extends BaseSizedItem {

    public ExtendedSizedItem() {
        super();
        DimenUtils3.toPx(DpConverter.toDp(52));
    }
}
