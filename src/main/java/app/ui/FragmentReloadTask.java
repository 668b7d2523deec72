/*
 * Restarts a MinisFragment's load when the load callback fires. If the web entry page had already
 * finished loading, it then reports the fragment as loaded and pauses the current heartbeat
 * session. In either case it finally tells the fragment that its Spark view was newly created.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public final class FragmentReloadTask implements FragmentLoadCallback {
    public final MinisFragment fragment;

    public FragmentReloadTask(MinisFragment minisFragment) {
        this.fragment = minisFragment;
    }

    @Override
    public final void onFragmentLoad() {
        int i = LogConfig.level;
        // The trailing 2 is the defaults mask, so the false argument is replaced by that
        // parameter's default; only the leading true is passed as given.
        MinisFragment.startLoad$default(this.fragment, true, false, 2);
        if (this.fragment.isWebEntryPageLoadFinished) {
            MinisLifecycleEvents.dispatchFragmentLoaded(this.fragment.miniConfig);
            MiniAppLifecycleDispatcher.onPageHide();
        }
        // Runs whether or not the entry page had finished, and marks the view source as
        // NEW_CREATE.
        this.fragment.onSparkViewReady(new SparkViewSource(false, SparkViewCreateType.NEW_CREATE));
    }
}
