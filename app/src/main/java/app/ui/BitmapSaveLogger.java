/*
 * Builds a log line for one bitmap save only when it is asked for. The item, the start time and
 * the error are captured when the object is created, and the text is put together each time invoke
 * runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the log message for saving a bitmap to file.
public final class BitmapSaveLogger extends Lambda implements Function0 {
    public final Aweme aweme;
    public final long startTime;
    public final Throwable exception;

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("aid --->");
        sb.append(this.aweme.getAid());
        sb.append(", with lighten ---> save bitmap to file, cost time ---> ");
        // The elapsed time is measured when invoke runs, not when the logger was created, so a
        // late call reports a longer cost.
        sb.append(System.currentTimeMillis() - this.startTime);
        sb.append(", error ");
        // A null error is appended as the text "null", because StringBuilder prints null objects
        // that way.
        sb.append(this.exception);
        return StringBuilderUtils.build(sb);
    }

    public BitmapSaveLogger(long startTime, Aweme aweme, Throwable th) {
        super(0);
        this.aweme = aweme;
        this.startTime = startTime;
        this.exception = th;
    }
}
