package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

/**
 * Holds the same two-entry status table as its sibling: LOADING is 1, ERROR is 2, and any other
 * status stays 0.
 */
public final class MediaStatusSwitchMapB {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus;

    static {
        // Sized from the enum's value count, so lookups by any ordinal stay in bounds.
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
