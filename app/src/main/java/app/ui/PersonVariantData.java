/*
 * Immutable StoryInput for the person avatar variant, holding live and compact flags, an optional
 * description and an optional count.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class PersonVariantData implements StoryInput {

    public final boolean isLive;

    public final boolean isCompact;

    @Nullable
    public final AccessString description;

    @Nullable
    public final Integer count;

    public PersonVariantData(boolean isCompact, @Nullable Integer count, @Nullable Integer asInt) {
        // Delegates with isLive false and a null description, so only the compact flag and count
        // come from the caller.
        this(false, isCompact, null, count);
    }

    public PersonVariantData(boolean isLive, boolean isCompact, @Nullable AccessString tf, @Nullable Integer count) {
        this.isLive = isLive;
        this.isCompact = isCompact;
        this.description = tf;
        this.count = count;
    }

}
