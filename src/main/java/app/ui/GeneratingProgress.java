/*
 * Immutable mention panel state that carries a generation percentage and has value equality on
 * that int. isReady reports whether this object is also a CameoReady. hashCode and toString derive
 * only from percentage, keeping equal objects consistent.
 */
package app.ui;

public final class GeneratingProgress implements MentionPanelState {
    public final int percentage;

    @Override
    public final boolean isReady() {
        return (Object) this instanceof CameoReady;
    }

    public GeneratingProgress(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneratingProgress)) {
            return false;
        }
        if (this.percentage != ((GeneratingProgress) obj).percentage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the percentage itself, so two instances holding 42 are equal and both hash
        // to 42.
        return this.percentage;
    }

    @Override
    public final String toString() {
        // The output is labelled Generating rather than with the class name, for example
        // Generating(percentage=42).
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Generating(percentage=");
        sb.append(this.percentage);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
