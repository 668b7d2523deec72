package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.scene.Scene;

/**
 * The publish page's container scene: its publish switch and option view, the sync tip and hint,
 * the anchor area that lays out fixed or scrolling, and the draft state that the page tracks.
 */
public class VideoPublishContainerScene extends Scene {
    public TextView tipTextView;
    public TextView hintTextView;
    public View optionView;
    public View anchorView;
    public ViewTreeObserver.OnGlobalLayoutListener anchorPresenter;
    /** False until the anchor area's first layout pass, which leaves room below it. */
    public Boolean fullHeightEnabled = Boolean.FALSE;
    public final DraftSaver draftSaver = new DraftSaver();
    public final DraftStateTracker draftStateTracker = new DraftStateTracker();
    public boolean publishEnabled = true;
    public Boolean syncing = Boolean.FALSE;
    public Boolean syncChecked;
    public boolean hasEComAnchor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public final void setPublishEnabled(Boolean enabled) {
        this.publishEnabled = enabled != null && enabled;
    }

    public static void setViewVisible(View view, Boolean visible) {
        if (view != null) {
            view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Keeps whether a sync is running and the sync option's value that came with it. */
    public final void updateSyncState(Boolean syncing, Boolean checked) {
        this.syncing = syncing;
        this.syncChecked = checked;
    }

    public final boolean haveEComAnchor() {
        return this.hasEComAnchor;
    }

    /** Holds the page's current draft state. */
    public static final class DraftSaver {
        public Object draftState;

        public final Object getDraftState() {
            return this.draftState;
        }
    }

    /** The draft state last pushed from the saver, as the page tracks it. */
    public static final class DraftStateTracker {
        public Object state;

        public final void update(Object state) {
            this.state = state;
        }
    }
}
