/*
 * Kotlin property reference to emotesPageList on SubWaveEmotePageState, shared through INSTANCE.
 * get casts its argument to that state and returns the list, so another type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubWaveStateEmotesPageListRef extends PropertyReference1Impl {
    public static final SubWaveStateEmotesPageListRef INSTANCE = new SubWaveStateEmotesPageListRef();

    public SubWaveStateEmotesPageListRef() {
        super(SubWaveEmotePageState.class, "emotesPageList", "getEmotesPageList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object subWaveEmotePageState) {
        return ((SubWaveEmotePageState) subWaveEmotePageState).getEmotesPageList();
    }
}
