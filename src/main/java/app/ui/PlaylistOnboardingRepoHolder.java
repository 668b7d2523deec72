/*
 * On construction, creates a key-value store under a fixed repository name for the pgc/playlist
 * page key.
 */
package app.ui;

public final class PlaylistOnboardingRepoHolder {
    public final KeyValueStore repo;

    public PlaylistOnboardingRepoHolder() {
        this.repo = RepositoryFactory.create(PageKeyFactory.create("pgc", "playlist"),
                "playlist_onboarding_profile_banner_repo_name");
    }
}
