package app.ui;

public final class BioItemAdapter extends StringPairCache<BioDisplayInfo> {
    /**
     * Shared singleton; all behaviour comes from StringPairCache typed to BioDisplayInfo.
     */
    public static final BioItemAdapter INSTANCE = new BioItemAdapter();
}
