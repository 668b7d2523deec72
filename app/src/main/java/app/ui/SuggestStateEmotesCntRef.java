package app.ui;

/**
 * Reads emotesCntVsLimitation from a state; any other argument type fails the cast.
 */
public final class SuggestStateEmotesCntRef extends PropertyReference {
    public static final SuggestStateEmotesCntRef INSTANCE = new SuggestStateEmotesCntRef();

    public SuggestStateEmotesCntRef() {
        super(SuggestEmotePageState.class, "emotesCntVsLimitation", "getEmotesCntVsLimitation()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SuggestEmotePageState) obj).getEmotesCntVsLimitation();
    }
}
