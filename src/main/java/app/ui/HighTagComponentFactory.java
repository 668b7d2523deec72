/*
 * A zero-argument function object that builds a high-tag component protocol bound to the captured
 * VideoTagContainer.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer$highTagComponentProtocol$2$1;

import kotlin.jvm.functions.Function0;

public final class HighTagComponentFactory extends Lambda implements Function0 {
    public final VideoTagContainer container;

    public HighTagComponentFactory(VideoTagContainer videoTagContainer) {
        super(0);
        this.container = videoTagContainer;
    }

    @Override
    public final Object invoke() {
        // Every invoke creates a new protocol object, so no instance is reused across calls.
        return new VideoTagContainer$highTagComponentProtocol$2$1(this.container);
    }

}
