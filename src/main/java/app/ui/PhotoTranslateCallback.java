/*
 * Handles translate taps for the photo description. It logs the tap with the three label strings
 * captured at construction, then reads the TranslationAbility from the owner's translationEnabled
 * holder. It starts a translation when z is true or switches back to the original when z is false,
 * reporting both as CLICK.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;

public final class PhotoTranslateCallback implements TranslateClickListener {

    /**
     * In this class the three strings are used only for the log line.
     */
    public final String seeTranslationText;

    public final String seeOriginalText;

    public final String translatingText;

    public final VideoDescTitleController owner;

    public PhotoTranslateCallback(String str, String str2, String str3, VideoDescTitleController videoDescTitleController) {
        this.seeTranslationText = str;
        this.seeOriginalText = str2;
        this.translatingText = str3;
        this.owner = videoDescTitleController;
    }

    @Override
    public final void onTranslateClick(boolean z) {
        LazyValue<Logger> loggerHolder = DescLogHolder.LOGGER;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PhotoDescDelegate onTranslateClick ");
        newBuilder.append(z);
        newBuilder.append(" seeTranslationText: ");
        String str = this.seeTranslationText;

        newBuilder.append(str);
        newBuilder.append(" seeOriginalText: ");
        String str2 = this.seeOriginalText;

        newBuilder.append(str2);
        newBuilder.append(" translatingText: ");
        newBuilder.append(this.translatingText);
        DescLogger.log(StringBuilderUtils.build(newBuilder));

        if (z) {
            // The holder is read and cast again on every tap, so the value current at tap time is
            // used. A null value means the tap is only logged.
            TranslationAbility translationAbility = (TranslationAbility) this.owner.translationEnabled.getValue();
            if (translationAbility != null) {
                translationAbility.startTranslate(TranslationEventType.CLICK);
                return;
            }
            return;
        }
        // The show-original branch reads the holder on its own and is skipped quietly when the
        // value is null.
        TranslationAbility translationAbility2 = (TranslationAbility) this.owner.translationEnabled.getValue();
        if (translationAbility2 != null) {
            translationAbility2.showOriginal(TranslationEventType.CLICK);
        }
    }
}
