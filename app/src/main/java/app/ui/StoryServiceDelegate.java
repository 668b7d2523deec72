package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Reaches the story feature for code outside it. The story camera is not part of this app's
 * build, so its helper answers that no page takes part in stories.
 */
public final class StoryServiceDelegate {
    public static final StoryServiceDelegate INSTANCE = new StoryServiceDelegate();

    private final StoryCameraHelper storyCameraHelper = new StoryCameraHelper();

    private StoryServiceDelegate() {
    }

    public StoryCameraHelper getStoryCameraHelper() {
        return storyCameraHelper;
    }

    public static final class StoryCameraHelper {
        /** Whether the fragment's page shows stories; none does without the story camera. */
        public boolean isFragmentEligible(Fragment fragment) {
            return false;
        }
    }
}
