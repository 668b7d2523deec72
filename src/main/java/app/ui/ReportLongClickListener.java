/*
 * Long-press listener that sends a tracking event for the holder's item, labelled avatar,
 * report_message and long_press, through the holder's context.
 */
package app.ui;

public final class ReportLongClickListener extends LongClickActionListener {
    public final MessageViewHolder holder;

    public ReportLongClickListener(MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // app.ui.LongClickActionListener
    public void performAction() {
        MessageContext3 host = this.holder.maskCallbacks;
        // When the holder has no context, nothing is tracked and the long press does nothing more.
        if (host != null) {
                PublicAreaMessageItem<? extends BaseMessage2> item = (PublicAreaMessageItem<? extends BaseMessage2>) this.holder.item;
                MessageMeta messageMeta = new MessageMeta();
                messageMeta.icon ="avatar";
                messageMeta.title ="report_message";
                messageMeta.action ="long_press";
                host.trackEvent(item, messageMeta);

        }
    }
}
