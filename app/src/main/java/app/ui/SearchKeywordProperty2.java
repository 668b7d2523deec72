/*
 * Kotlin-style property reference to the searchKeyword string of SelectorSearchBarVMState, shared
 * as one static INSTANCE; get casts the receiver and returns the keyword.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SearchKeywordProperty2 extends PropertyReference1Impl {

    public static final SearchKeywordProperty2 INSTANCE = new SearchKeywordProperty2();

    public SearchKeywordProperty2() {
        super(SelectorSearchBarVMState.class, "searchKeyword", "getSearchKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorSearchBarVMState) receiver).getSearchKeyword();
    }
}
