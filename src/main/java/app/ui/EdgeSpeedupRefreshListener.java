/*
 * On every Aweme change, it tells the edge speedup assembly to report a start; the Aweme argument
 * itself is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EdgeSpeedupRefreshListener implements AwemeChangeListener2 {
    public final EdgeSpeedupAssem assembly;

    public EdgeSpeedupRefreshListener(EdgeSpeedupAssem assem) {
        this.assembly = assem;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        this.assembly.reportStart();
    }
}
