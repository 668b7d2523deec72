/*
 * Playback state backed by two suppliers, with null results replaced by defaults.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaybackState7 implements PlaybackStateSource {
    public final Function0<Boolean> playingSupplier;
    public final Function0<String> idSupplier;

    @Override
    public final String getId() {
        String id = this.idSupplier.invoke();

        // A null id becomes an empty string, so callers need no null check.
        return id == null ? "" : id;
    }

    @Override
    public final boolean isPlaying() {
        Boolean playing = this.playingSupplier.invoke();

        // Null from the supplier counts as not playing.
        if (playing != null) {
            return playing;
        }

        return false;
    }

    /**
     * The parameters are typed as concrete classes but are stored and used only as Function0
     * suppliers.
     */
    public PlaybackState7(AdCallbackParams playingSource, FeedSettingsProvider idSource) {
        super();

        this.playingSupplier = playingSource;
        this.idSupplier = idSource;
    }
}
