/*
 * Table mapping PromptRecTagType ordinals to switch case numbers: TRIGGER to 1, RANDOM to 2, other
 * constants 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.prompt.PromptRecTagType;

public final class RecTagTypeSwitchMap {

    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$feed$model$prompt$PromptRecTagType;

    static {
        int[] iArr = new int[PromptRecTagType.values().length];
        // A constant that cannot be resolved at run time is skipped by its catch, and its slot
        // stays 0.
        try {
            iArr[PromptRecTagType.INTERACTIVE_REC_TAG_TYPE_TRIGGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PromptRecTagType.INTERACTIVE_REC_TAG_TYPE_RANDOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$feed$model$prompt$PromptRecTagType = iArr;
    }
}
