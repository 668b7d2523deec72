/*
 * Kotlin property reference to the emotesCntVsLimitation getter of SubWaveEmotePageState, shared
 * through INSTANCE. get casts its argument to that state type, so any other object throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubWaveStateEmotesCntRef extends PropertyReference1Impl {
    public static final SubWaveStateEmotesCntRef INSTANCE = new SubWaveStateEmotesCntRef();

    public SubWaveStateEmotesCntRef() {
        super(SubWaveEmotePageState.class, "emotesCntVsLimitation", "getEmotesCntVsLimitation()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object subWaveEmotePageState) {
        return ((SubWaveEmotePageState) subWaveEmotePageState).getEmotesCntVsLimitation();
    }
}
