package app.ui;

import java.util.concurrent.TimeUnit;

public final class GiftTimeConstants {
    /** One second in milliseconds. */
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
}
