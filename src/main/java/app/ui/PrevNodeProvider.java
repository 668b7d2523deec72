/*
 * Builds the previous page node by wrapping the record's prevRecord in a new PageNodeImpl, or
 * returns null when the record has no predecessor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrevNodeProvider extends LambdaBase implements Function0<PageNode> {
    public final PageRecord source;

    public PrevNodeProvider(PageRecord pageRecord) {
        super(0);
        this.source = pageRecord;
    }

    @Override
    public final PageNode invoke() {
        PageRecord pageRecord = this.source.prevRecord;
        return pageRecord != null ? new PageNodeImpl(pageRecord) : null;
    }
}
