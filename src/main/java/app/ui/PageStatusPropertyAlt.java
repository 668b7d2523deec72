/*
 * The same property reference as PageStatusProperty3, reading ArchiveViewState.pageStatus through
 * its own singleton; both return the same value for one state.
 */
package app.ui;

import X._18oh;

public final class PageStatusPropertyAlt extends _18oh {
    public static final PageStatusPropertyAlt INSTANCE = new PageStatusPropertyAlt();

    @Override
    public final Object get(Object $this) {
        return ((ArchiveViewState) $this).pageStatus;
    }

    public PageStatusPropertyAlt() {
        super(ArchiveViewState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/archive/ArchivePageStatus;", 0);
    }
}
