/*
 * Zero-argument function that builds a date-time formatter from the festive settings pattern each
 * time it is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.model.MixStudioFestiveSettings;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

public final class FestiveTimeFormatter extends LambdaBase implements Function0<DateTimeFormatter> {
    public FestiveTimeFormatter() {
        super(0);
    }

    @Override
    public final DateTimeFormatter invoke() {
        // An invalid pattern in the config makes ofPattern throw IllegalArgumentException.
        return DateTimeFormatter.ofPattern(MixStudioFestiveSettings.INSTANCE.getConfig().getFestiveTimeFormatterPattern());
    }
}
