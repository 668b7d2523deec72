/*
 * Builds two ordinal lookup tables. The status table numbers COMPLETE, LOADING, CANCEL and ERROR
 * from 1 to 4, and the type table numbers TEXT_TO_IMAGE_RESULT as 1 and TEXT_TO_VIDEO_RESULT as 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

public final class MediaStatusResultSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus;
    public static final int[] $SwitchMap$X$CreationType;

    static {
        // Sized to the status enum, so every ordinal has a slot, and statuses not listed stay 0.
        int[] iArr = new int[EditorProAIGCMediaItemModelStatus.values().length];
        try {
            iArr[EditorProAIGCMediaItemModelStatus.COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EditorProAIGCMediaItemModelStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // CANCEL gets its own number here, unlike the two-entry status tables that cover only
            // LOADING and ERROR.
            iArr[EditorProAIGCMediaItemModelStatus.CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EditorProAIGCMediaItemModelStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus = iArr;
        // Only the two result types are numbered, so NONE and the creation types map to 0.
        int[] typeArr = new int[CreationType.values().length];
        try {
            typeArr[CreationType.TEXT_TO_IMAGE_RESULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeArr[CreationType.TEXT_TO_VIDEO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CreationType = typeArr;
    }
}
