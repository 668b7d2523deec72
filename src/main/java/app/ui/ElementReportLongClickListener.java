/*
 * Long-press listener that reports the user under whatever element label the shared ValueBox holds
 * when the press happens.
 */
package app.ui;

public final class ElementReportLongClickListener extends LongClickActionListener {
    public final ValueBox<String> elementRef;

    public final MessageViewHolder holder;

    public ElementReportLongClickListener(MessageViewHolder holder, ValueBox valueBox) {
        this.holder = holder;
        this.elementRef = valueBox;
    }

    @Override // app.ui.LongClickActionListener
    public void performAction() {
        // The box is read at press time rather than at construction, so later writes to it take
        // effect.
        this.holder.reportUser((String) this.elementRef.element);
    }
}
