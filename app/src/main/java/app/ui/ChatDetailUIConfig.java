/*
 * Immutable value object holding three theme attribute ids for chat detail styling, with equality,
 * hashing and text built from all three.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChatDetailUIConfig {
    public final int backgroundColor;
    public final int onSurfaceColor;
    public final int surfaceColor;

    /**
     * Only background and surface vary between instances; every instance gets the same
     * onSurfaceColor attribute.
     */
    public ChatDetailUIConfig(int backgroundColor, int surfaceColor) {
        this.backgroundColor = backgroundColor;
        this.surfaceColor = surfaceColor;
        this.onSurfaceColor = R.attr.a0u;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatDetailUIConfig)) {
            return false;
        }
        ChatDetailUIConfig chatDetailUIConfig = (ChatDetailUIConfig) obj;
        // Equal only when all three ids match, so two configs built from the same pair of
        // arguments compare equal.
        if (this.backgroundColor != chatDetailUIConfig.backgroundColor || this.surfaceColor != chatDetailUIConfig.surfaceColor || this.onSurfaceColor != chatDetailUIConfig.onSurfaceColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: background 1, surface 2, onSurface 3 gives (1*31+2)*31+3 =
        // 1026; large ids wrap silently in int arithmetic.
        return (this.backgroundColor * 31 + this.surfaceColor) * 31 + this.onSurfaceColor;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.stringOf(StringBuilderUtils.newBuilder().append("ChatDetailUIConfig(backgroundColor=").append(this.backgroundColor).append(", surfaceColor=").append(this.surfaceColor).append(", onSurfaceColor=").append(this.onSurfaceColor).append(')'));
    }
}
