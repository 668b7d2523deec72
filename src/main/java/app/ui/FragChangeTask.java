/*
 * Popup listener that SpecActFragmentCallbacks creates for each fragment. On execute it reports
 * its fragment and tag to HomePageFragChangeObserver; the prepare step does nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.popup.HomePageFragChangeObserver;

public final class FragChangeTask implements PopupListener8 {
    public final Fragment fragment;
    public final String tag;

    @Override
    public void onPrepare() {
        // no-op
    }

    public FragChangeTask(String tag, Fragment fragment) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public void onExecute() {
        String innerTag = this.tag;
        // A fragment without a tag is never reported.
        if (innerTag == null) {
            return;
        }
        HomePageFragChangeObserver observer = HomePageFragChangeObserver.instance;
        Fragment innerFragment = this.fragment;
        // Throws if the shared observer instance is null, before the static notify runs.
        observer.getClass();
        HomePageFragChangeObserver.notifyFragChanged(innerFragment, innerTag);
    }
}
