/*
 * Holds one eagerly built music third-party performance config model in a static field for shared
 * reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.MusicThirdPartyPerformanceConfigModel;

public final class MusicPerfConfigHolder {

    public static final MusicThirdPartyPerformanceConfigModel config = new MusicThirdPartyPerformanceConfigModel();
}
