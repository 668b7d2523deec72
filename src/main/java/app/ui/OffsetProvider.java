package app.ui;

public interface OffsetProvider {
    public static final OffsetProviderDefault Default = OffsetProviderDefault.INSTANCE;

    /**
     * Maps a size i to an offset within the given density scope.
     */
    int provideOffset(PointerDensityScope pointerDensityScope, int i);
}
