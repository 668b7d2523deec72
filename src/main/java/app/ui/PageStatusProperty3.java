/*
 * Property reference for ArchiveViewState.pageStatus. get casts its argument to ArchiveViewState
 * and returns the field, and the constructor supplies the owner, the name and the getter
 * signature.
 */
package app.ui;

import X._18oh;

public final class PageStatusProperty3 extends _18oh {
    public static final PageStatusProperty3 INSTANCE = new PageStatusProperty3();

    @Override
    public final Object get(Object $this) {
        return ((ArchiveViewState) $this).pageStatus;
    }

    public PageStatusProperty3() {
        super(ArchiveViewState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/archive/ArchivePageStatus;", 0);
    }
}
