/*
 * Maps an AI generation type to its tool name string, with NONE giving an empty string.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

import org.jetbrains.annotations.NotNull;

public final class AIVideoToolNames {
    @NotNull
    public static final String getToolName(@NotNull AIGenerationType aiGenerationType) {
        return switch (aiGenerationType) {
            case NONE -> "";
            case IMAGE_TO_VIDEO -> "image_to_video";
            case AI_TRANSITION -> "ai_transition";
            case TEXT_TO_VIDEO -> "text_to_video";
            // Reached only by a constant outside the four listed, which throws instead of
            // returning a name.
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
