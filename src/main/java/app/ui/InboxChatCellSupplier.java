/*
 * Returns the shared manager's source for the INBOX_CHAT_CELL scene, fetched through
 * ShareManagerHolder on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxChatCellSupplier extends LambdaBase implements Function0 {
    public InboxChatCellSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMAlveVexApi.companion.getClass();
        return ShareManagerHolder.getManager()
                                 .obtainSource(ActiveStatusSource.INBOX_CHAT_CELL);
    }
}
