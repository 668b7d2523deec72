/*
 * Builds a lookup from status ordinal to a case number: LOADING is 1, ERROR is 2, COMPLETE is 3,
 * and every other status is 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

public final class ModelStatusSwitchMap {

    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus;

    static {
        // The array is sized by values().length so every status has a slot, and unassigned slots
        // keep Java's default of 0.
        int[] mapping = new int[EditorProAIGCMediaItemModelStatus.values().length];
        mapping[EditorProAIGCMediaItemModelStatus.LOADING.ordinal()] = 1;
        mapping[EditorProAIGCMediaItemModelStatus.ERROR.ordinal()] = 2;
        mapping[EditorProAIGCMediaItemModelStatus.COMPLETE.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus = mapping;
    }
}
