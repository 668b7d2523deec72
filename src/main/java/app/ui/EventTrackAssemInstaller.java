/*
 * Configures a BaseReusedAssemFactory by setting its assem to a newly created
 * VideoDescEventTrackAssem on each call, so every factory handled gets its own instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescEventTrackAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventTrackAssemInstaller extends Lambda implements Function1 {
    public EventTrackAssemInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BaseReusedAssemFactory) obj).assem = new VideoDescEventTrackAssem();
        return Unit.INSTANCE;
    }
}
