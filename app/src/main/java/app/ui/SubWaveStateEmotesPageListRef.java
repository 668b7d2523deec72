package app.ui;

/**
 * Reads emotesPageList from a state; any other argument type fails the cast.
 */
public final class SubWaveStateEmotesPageListRef extends PropertyReference {
    public static final SubWaveStateEmotesPageListRef INSTANCE = new SubWaveStateEmotesPageListRef();

    public SubWaveStateEmotesPageListRef() {
        super(SubWaveEmotePageState.class, "emotesPageList", "getEmotesPageList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubWaveEmotePageState) obj).getEmotesPageList();
    }
}
