/*
 * Kotlin property reference to emotesCntVsLimitation on SuggestEmotePageState, kept in INSTANCE.
 * get casts its argument to that state, so other types throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SuggestStateEmotesCntRef extends PropertyReference1Impl {
    public static final SuggestStateEmotesCntRef INSTANCE = new SuggestStateEmotesCntRef();

    public SuggestStateEmotesCntRef() {
        super(SuggestEmotePageState.class, "emotesCntVsLimitation", "getEmotesCntVsLimitation()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SuggestEmotePageState) obj).getEmotesCntVsLimitation();
    }
}
