package app.ui;

// DiffPayload — carries diff flags for partial rebinding (currently only content may have changed)
public final class ContentDiffPayload {

    /**
     * The only field, so equality and hashCode depend on this flag alone.
     */
    public final boolean content;

    public ContentDiffPayload(boolean contentChanged) {
        this.content = contentChanged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDiffPayload)) {
            return false;
        }
        return this.content == ((ContentDiffPayload) obj).content;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(this.content);
    }

    @Override
    public final String toString() {
        // Produces text such as "DiffPayload(content=true)".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DiffPayload(content=").append(this.content).append(')'));
    }
}
