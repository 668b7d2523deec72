/*
 * Function with no arguments that opens the NujPerformanceTrackerV2 key-value repo, sets the
 * tracker's repoLoaded flag to true and returns the repo.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.journey.events.NujPerformanceTrackerV2;

import kotlin.jvm.functions.Function0;

public final class NujPerformanceRepoProvider extends Lambda implements Function0 {
    public NujPerformanceRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("NujPerformanceTrackerV2");
        // The flag is set only after getRepo returns, so a lookup that throws leaves the flag
        // unchanged.
        NujPerformanceTrackerV2.repoLoaded = true;
        return repo;
    }
}
