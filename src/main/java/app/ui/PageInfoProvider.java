/*
 * Yields a page record's info by calling its getInfo on each invoke; PageNodeImpl wraps it for
 * getPageInfo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageInfoProvider extends LambdaBase implements Function0<PageInfo7> {
    public final PageRecord source;

    public PageInfoProvider(PageRecord pageRecord) {
        super(0);
        this.source = pageRecord;
    }

    @Override
    public final PageInfo7 invoke() {
        return this.source.getInfo();
    }
}
