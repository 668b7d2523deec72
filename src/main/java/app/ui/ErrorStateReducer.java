/*
 * Maps a CAStepUIStateFull to a copy with loading status ERROR and the captured title, subtitle
 * and detail.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorStateReducer extends LambdaBase implements Function1 {
    public final String detail;
    public final String subtitle;
    public final String title;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a CAStepUIStateFull, or the cast throws ClassCastException; false
        // and 32 are passed to copy$default as written.
        return CAStepUIStateFull.copy$default((CAStepUIStateFull)o, LoadingStatus.ERROR, title, subtitle, detail, false, 32);
    }

    public ErrorStateReducer(String str, String str2, String str3) {
        title = str;
        subtitle = str2;
        detail = str3;
        super(1);
    }
}
