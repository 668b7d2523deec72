package app.ui;

/**
 * Pairs a marker handle with a highlight flag. The handle stays fixed while the flag is updated on
 * reuse.
 */
public final class MarkerHolder {
    public boolean highlighted;
    public final ImageLoaderHost zygote;

    public MarkerHolder(ImageLoaderHost zygote, boolean highlighted) {
        this.zygote = zygote;
        this.highlighted = highlighted;
    }
}
