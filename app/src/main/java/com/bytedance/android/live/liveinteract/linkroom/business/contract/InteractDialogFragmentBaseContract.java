package com.bytedance.android.live.liveinteract.linkroom.business.contract;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * The contract of the pages of the live interaction dialog: each page is a view (a fragment that
 * the dialog stacks) driven by its presenter.
 */
public final class InteractDialogFragmentBaseContract {
    private InteractDialogFragmentBaseContract() {
    }

    /**
     * A page of the interaction dialog. Its status view is valid once the page has built it; the
     * dialog applies a page's state only then.
     */
    public abstract static class AbsView<P> extends Fragment {
        public boolean mStatusViewValid;
    }

    /**
     * Drives one page. It holds its view weakly: once the page is gone, {@link #getView()} answers
     * null and the presenter's updates do nothing.
     */
    public abstract static class AbsPresenter<V> {
        private final WeakReference<V> viewRef;

        public AbsPresenter(V view) {
            this.viewRef = new WeakReference<>(view);
        }

        public V getView() {
            return viewRef.get();
        }

        public void onCreate() {
        }

        public void onStart() {
        }

        public void onDestroy() {
        }
    }
}
