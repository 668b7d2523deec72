/*
 * Immutable message carrying one flag that tells whether a channel was created. Equality, hash and
 * text form use only that flag.
 */
package app.ui;

public final class ChannelChangeMessage {
    public final boolean isCreated;

    public ChannelChangeMessage(boolean isCreated) {
        this.isCreated = isCreated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelChangeMessage)) {
            return false;
        }
        // No default constructor exists, so every message states the flag explicitly.
        return this.isCreated == ((ChannelChangeMessage) other).isCreated;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isCreated);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ChannelChangeMessage(isCreated=").append(this.isCreated).append(')'));
    }
}
