/*
 * Wraps one immutable int tag as a ViewState value.
 */
package app.ui;

public class TagHolder4 implements ViewState {
    public final int tag;

    public TagHolder4(int tag) {
        this.tag = tag;
    }
}
