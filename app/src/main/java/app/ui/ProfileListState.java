/*
 * Immutable snapshot pairing a profile config with an empty-state flag and an item count, each
 * fixed at construction.
 */
package app.ui;

public final class ProfileListState {

    public final ProfileConfig config;
    public final boolean showEmpty;
    public final int count;

    public ProfileListState(ProfileConfig config, boolean showEmpty, int count) {
        this.config = config;
        this.showEmpty = showEmpty;
        this.count = count;
    }
}
