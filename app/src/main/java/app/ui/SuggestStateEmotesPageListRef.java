/*
 * Kotlin property reference to the emotesPageList getter of SuggestEmotePageState, kept in
 * INSTANCE. get casts its argument to the state, so other types throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SuggestStateEmotesPageListRef extends PropertyReference1Impl {
    public static final SuggestStateEmotesPageListRef INSTANCE = new SuggestStateEmotesPageListRef();

    public SuggestStateEmotesPageListRef() {
        super(SuggestEmotePageState.class, "emotesPageList", "getEmotesPageList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SuggestEmotePageState) obj).getEmotesPageList();
    }
}
