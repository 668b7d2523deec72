/*
 * Immutable pair of flags recording whether generation and model creation are done, compared and
 * hashed field by field; the no-argument constructor starts with both false.
 */
package app.ui;

public final class AiMeEditPreviewSceneStates {
    public final boolean isGenerationDone;
    public final boolean isModelCreationDone;

    public AiMeEditPreviewSceneStates() {
        // Starts with both steps marked not done.
        this(false, false);
    }

    public AiMeEditPreviewSceneStates(boolean isGenerationDone, boolean isModelCreationDone) {
        this.isGenerationDone = isGenerationDone;
        this.isModelCreationDone = isModelCreationDone;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AiMeEditPreviewSceneStates)) return false;
        AiMeEditPreviewSceneStates other = (AiMeEditPreviewSceneStates) object;
        if (isGenerationDone != other.isGenerationDone) return false;
        if (isModelCreationDone != other.isModelCreationDone) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ViewUtils5.hashBoolean(isGenerationDone);
        // Combines the two flag hashes as 31 * first + second, so swapping the values of the two
        // flags yields a different hash whenever hashBoolean gives true and false different codes.
        result = 31 * result + ViewUtils5.hashBoolean(isModelCreationDone);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AiMeEditPreviewSceneStates(isGenerationDone=").append(isGenerationDone).append(", isModelCreationDone=").append(isModelCreationDone).append(')'));
    }
}
