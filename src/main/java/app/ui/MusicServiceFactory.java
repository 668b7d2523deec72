/*
 * Returns a new MusicServiceImpl on each invoke().
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.music.MusicServiceImpl;

import kotlin.jvm.functions.Function0;

public final class MusicServiceFactory extends
                                       FunctionReference0Impl implements Function0 {
    public MusicServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading INSTANCE forces ServiceRegistry18 to be initialised first; the getClass() result
        // is discarded.
        ServiceRegistry18.INSTANCE.getClass();
        return new MusicServiceImpl();
    }
}
