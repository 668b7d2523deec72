package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

/**
 * Maps media item statuses to branch numbers, LOADING as 1 and ERROR as 2, and leaves every other
 * status at 0 for the default branch.
 */
public final class MediaStatusSwitchMapA {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus;

    static {
        // Each assignment sits in its own try, so a status missing at runtime only drops that
        // entry.
        int[] iArr = new int[EditorProAIGCMediaItemModelStatus.values().length];
        try {
            iArr[EditorProAIGCMediaItemModelStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EditorProAIGCMediaItemModelStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus = iArr;
    }
}
