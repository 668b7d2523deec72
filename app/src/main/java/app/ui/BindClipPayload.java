/*
 * Immutable payload holding one bindClip flag. Two payloads are equal exactly when the flags
 * match, and the hash comes from that flag alone.
 */
package app.ui;

public final class BindClipPayload {

    public final boolean bindClip;

    /**
     * The no-argument form sets bindClip to false.
     */
    public BindClipPayload() {
        this(false);
    }

    public BindClipPayload(boolean bindClip) {
        this.bindClip = bindClip;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BindClipPayload)) {
            return false;
        }
        BindClipPayload other = (BindClipPayload) o;
        return this.bindClip == other.bindClip;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.bindClip);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("Payload(bindClip=").append(this.bindClip).append(')'));
    }
}
