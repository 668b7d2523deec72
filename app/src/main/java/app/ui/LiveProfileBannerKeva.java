/*
 * Opens the Keva repo named live_profile_lop_banner_keva_repo in the constructor and exposes it as
 * repo.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LiveProfileBannerKeva {
    public final Keva repo;

    public LiveProfileBannerKeva() {
        Keva liveRepo = Keva.getRepo("live_profile_lop_banner_keva_repo");
        repo = liveRepo;
    }
}
