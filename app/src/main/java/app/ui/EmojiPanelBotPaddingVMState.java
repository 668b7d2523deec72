/*
 * View state holding one int, botPadding, the sole input to equals, hashCode and toString; the
 * no-argument constructor delegates to the int constructor.
 */
package app.ui;

@StrategyMarker
public final class EmojiPanelBotPaddingVMState implements ViewState {
    public final int botPadding;

    public EmojiPanelBotPaddingVMState() {
        this(0);
    }

    @Override
    public final int hashCode() {
        // The padding itself serves as the hash, so states with equal padding hash equally; for
        // example, padding 0 hashes to 0.
        return this.botPadding;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("EmojiPanelBotPaddingVMState(botPadding=");
        sb.append(this.botPadding);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmojiPanelBotPaddingVMState)) {
            return false;
        }
        return this.botPadding == ((EmojiPanelBotPaddingVMState) obj).botPadding;
    }

    public EmojiPanelBotPaddingVMState(int i) {
        this.botPadding = 0;
    }
}
