/*
 * Handles taps on the video description's translate control. It logs the tap with three of the
 * owner's fields, then asks the owner's TranslationAbility to start a translation when z is true
 * or to show the original when z is false. When no ability is available it does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;

public final class NewDescTranslateCallback implements TranslateClickListener {
    public final VideoDescView owner;

    public NewDescTranslateCallback(VideoDescView videoDescView) {
        this.owner = videoDescView;
    }

    @Override
    public final void onTranslateClick(boolean z) {
        LazyValue<Logger> loggerHolder = DescLogHolder.LOGGER;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("NewVideoDescDelegate onTranslateClick ");
        newBuilder.append(z);
        newBuilder.append(" seeTranslationText: ");

        VideoDescView videoDescView3 = this.owner;
        VideoDescView videoDescView = videoDescView3;

        // Go by the values, not the labels: seeTranslationText is followed by hashTagText, and
        // translatingText further down is followed by hashTagEvent.
        newBuilder.append(videoDescView.hashTagText);
        newBuilder.append(" seeOriginalText: ");

        VideoDescView videoDescView2 = videoDescView3;

        newBuilder.append(videoDescView2.seeOriginalText);
        newBuilder.append(" translatingText: ");
        newBuilder.append(videoDescView3.hashTagEvent);
        DescLogger.log(StringBuilderUtils.build(newBuilder));

        // Both branches report the event as CLICK, and each branch fetches the ability on its own.
        if (z) {
            TranslationAbility ability = this.owner.getTranslationAbility();
            // A null ability means the tap is only logged.
            if (ability != null) {
                ability.startTranslate(TranslationEventType.CLICK);
                return;
            }
            return;
        }
        TranslationAbility ability2 = this.owner.getTranslationAbility();
        if (ability2 != null) {
            ability2.showOriginal(TranslationEventType.CLICK);
        }
    }
}
