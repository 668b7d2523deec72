/*
 * Listener that calls reportStart on the edge speedup assembly each time the current Aweme
 * changes; it does not inspect the new Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EdgeSpeedupAwemeListener implements AwemeChangeListener2 {
    public final EdgeSpeedupAssem assembly;

    public EdgeSpeedupAwemeListener(EdgeSpeedupAssem assem) {
        this.assembly = assem;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        this.assembly.reportStart();
    }
}
