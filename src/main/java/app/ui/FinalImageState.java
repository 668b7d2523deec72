/*
 * Loaded image state that carries the safety mask type applied, with value equality based on that
 * single mask.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 最终图片状态
 * 表示图片加载完成状态，包含安全遮罩类型
 */
public final class FinalImageState implements ImageState {
    
    @NotNull
    public final MessageMask safetyMaskType;
    
    public FinalImageState(@NotNull MessageMask safetyMaskType) {
        this.safetyMaskType = safetyMaskType;
    }
    
    @NotNull
    public final String toString() {
        return "FinalImageState(safetyMaskType=" + safetyMaskType + ')';
    }
    
    public final int hashCode() {
        // Delegates to the mask's own hash, so the mask must be non-null as the annotation
        // requires.
        return safetyMaskType.hashCode();
    }
    
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalImageState)) {
            return false;
        }
        
        FinalImageState that = (FinalImageState) other;
        // Compares masks by reference, so two states match only when they hold the same
        // MessageMask instance.
        return safetyMaskType == that.safetyMaskType;
    }
}
