package app.ui;

public final class MafPagingApiSource extends RecFromSource {
    /**
     * Singleton; its name string is the only state given to the base.
     */
    public static final MafPagingApiSource INSTANCE = new MafPagingApiSource();

    public MafPagingApiSource() {
        super("MafPagingApi", null);
    }
}
