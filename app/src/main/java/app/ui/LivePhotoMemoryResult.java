/*
 * Immutable value holding the outcome of resolving live-photo preview memory: the last used
 * preview mode plus three flags for icon clicks, memory applied on entry, and memory enabled. All
 * four fields are set once in the constructor, and equals, hashCode and toString each cover
 * exactly these four fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

/**
 * Result of resolving live-photo memory state.
 */
public final class LivePhotoMemoryResult {
    public final LivePhotoPreviewMode lastUsedPreviewMode;
    public final boolean hasClickedIcon;
    public final boolean memoryAppliedOnEnter;
    public final boolean memoryEnabled;

    public LivePhotoMemoryResult(LivePhotoPreviewMode lastUsedPreviewMode, boolean hasClickedIcon, boolean memoryAppliedOnEnter, boolean memoryEnabled) {
        this.lastUsedPreviewMode = lastUsedPreviewMode;
        this.hasClickedIcon = hasClickedIcon;
        this.memoryAppliedOnEnter = memoryAppliedOnEnter;
        this.memoryEnabled = memoryEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LivePhotoMemoryResult)) return false;
        LivePhotoMemoryResult other = (LivePhotoMemoryResult) obj;
        // Preview modes are enum values compared by identity, so two results whose modes are both
        // null count as equal here.
        if (lastUsedPreviewMode != other.lastUsedPreviewMode) return false;
        if (hasClickedIcon != other.hasClickedIcon) return false;
        if (memoryAppliedOnEnter != other.memoryAppliedOnEnter) return false;
        if (memoryEnabled != other.memoryEnabled) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31, starting from 0 for a null mode; equal results
        // therefore hash equally because equals checks the same four fields.
        return (((((lastUsedPreviewMode == null ? 0 : lastUsedPreviewMode.hashCode()) * 31 + ViewUtils.hashBoolean(hasClickedIcon)) * 31 + ViewUtils.hashBoolean(memoryAppliedOnEnter)) * 31 + ViewUtils.hashBoolean(memoryEnabled)));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("LivePhotoMemoryResult(lastUsedPreviewMode=").append(lastUsedPreviewMode).append(", hasClickedIcon=").append(hasClickedIcon).append(", memoryAppliedOnEnter=").append(memoryAppliedOnEnter).append(", memoryEnabled=").append(memoryEnabled).append(')'));
    }
}
