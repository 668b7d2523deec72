/*
 * Holds one Keva repository handle, opened by its repo name whenever a store is constructed.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class EducationBannerStore {

    public final Keva keva = Keva.getRepo("education_outreach_profile_banner_repo_name");

    public EducationBannerStore() {
    }
}
