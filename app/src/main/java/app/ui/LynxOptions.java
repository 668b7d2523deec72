/*
 * Immutable pair of rendering flags with value semantics: equals compares both booleans, and
 * hashCode mixes the same two fields, so equal instances always hash alike.
 */
package app.ui;

public final class LynxOptions {
    public final boolean usePreCreate;
    public final boolean asyncCreate;

    public LynxOptions(boolean usePreCreate, boolean asyncCreate) {
        this.usePreCreate = usePreCreate;
        this.asyncCreate = asyncCreate;
    }

    /**
     * Default form, with both usePreCreate and asyncCreate false.
     */
    public LynxOptions() {
        this(false, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LynxOptions)) {
            return false;
        }
        LynxOptions renderMode = (LynxOptions) obj;
        if (this.usePreCreate != renderMode.usePreCreate) {
            return false;
        }
        return this.asyncCreate == renderMode.asyncCreate;
    }

    @Override
    public int hashCode() {
        // Computed as hash(usePreCreate) * 31 + hash(asyncCreate), using only the fields that
        // equals compares.
        return ViewUtils.hashBoolean(this.usePreCreate) * 31 + ViewUtils.hashBoolean(this.asyncCreate);
    }

    @Override
    public String toString() {
        // For flags true and false, the appended text reads "LynxRenderMode(usePreCreate=true,
        // asyncCreate=false)".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LynxRenderMode");
        newBuilder.append("(usePreCreate=");
        newBuilder.append(this.usePreCreate);
        newBuilder.append(", asyncCreate=");
        newBuilder.append(this.asyncCreate);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
