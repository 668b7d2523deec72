/*
 * A singleton ObservableOnSubscribe whose subscribe call does its work between begin and end trace
 * markers.
 */
package app.ui;

import java.util.ArrayList;

public final class NaviAvatarFetcher<T> implements ObservableOnSubscribe {
    /**
     * A single raw-typed instance serves every caller.
     */
    public static final NaviAvatarFetcher INSTANCE = new NaviAvatarFetcher<>();

    @Override // app.ui.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        TraceLogger.begin("NaviAvatarRepository@f4fd.fetchAvatars$2$1");
        new ArrayList<>();
        TraceLogger.end("NaviAvatarRepository@f4fd.fetchAvatars$2$1");
    }
}
