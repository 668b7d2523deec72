/*
 * Abstract player tied to one view container, where subclasses implement binding, playback control
 * and release for a card, and each playback call receives the Aweme it concerns.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.jetbrains.annotations.NotNull;

/**
 * Base anchor card player; {@link AnchorPlayerController} picks the
 * subclass by card type.
 */
public abstract class AnchorPlayer {
    /**
     * Set once in the constructor and never reassigned afterwards.
     */
    @NotNull
    public final ViewGroup container;

    public AnchorPlayer(@NotNull ViewGroup container) {
        this.container = container;
    }

    public abstract void bind(@NotNull Aweme aweme);

    public abstract void release();

    public abstract void play(@NotNull Aweme aweme);

    public abstract void pause(@NotNull Aweme aweme);

    public abstract void resume(@NotNull Aweme aweme);
}
