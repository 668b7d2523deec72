/*
 * CoreJsCallback that splits outcomes: a success string goes to the collector, and an error string
 * is shown through the fragment's logDebugToast.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

public final class FragmentStringCallback implements CoreJsCallback {
    public final ValueErrorCollector<String> consumer;
    public final MiniGameFragment fragment;

    public FragmentStringCallback(StringValueCollector valueCollector, MiniGameFragment miniGameFragment) {
        this.consumer = valueCollector;
        this.fragment = miniGameFragment;
    }

    @Override
    public final void onSuccess(String str) {
        this.consumer.acceptValue(str);
    }

    @Override
    public final void onError(String str) {
        // The error text is passed on unchanged, null included.
        this.fragment.logDebugToast(str);
    }
}
