/*
 * Binds a TuxTextView host to the view model's upload status LiveData, using the host activity as
 * lifecycle owner, and posts a TimeRunnable onto the host view. placeholderView gets text only
 * when it is already non-null. That text comes from a string resource when the bound view has
 * resources, and is null otherwise. postUpdate catches any throwable from posting, so callers
 * never see it.
 */
package app.ui;

import app.callbacks.LiveDataObserver;
import app.callbacks.TimeRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class DraftBoxPageBinder implements DraftBoxBinder {
    public TuxTextView hostView;
    public TuxTextView placeholderView;
    public static final int DEFAULT_FLAG = 0;
    public long timestamp;
    public DraftBoxPageViewModel viewModel;

    @Override
    public final void bind(View view, DraftBoxPageViewModel model, DraftEnterFromProvider enterFromProvider) {
        // Any other view type leaves hostView null, so nothing is observed and postUpdate posts
        // nothing.
        hostView = view instanceof TuxTextView ? (TuxTextView) view : null;
        viewModel = model;
        TuxTextView host = hostView;
        if (host != null) {
            Context context = host.getContext();
            if (context != null) {
                HostActivity activity = ActivityResolver2.findHostActivity(context);
                if (activity != null) {
                    DraftBoxPageViewModel viewModel2 = viewModel;
                    if (viewModel2 != null) {
                        LiveData liveData = viewModel2.uploadStatusLiveData;
                        if (liveData != null) {
                            liveData.observe(activity, new LiveDataObserver(this, 104));
                        }
                    }
                }
            }
        }
        TextView textView = placeholderView;
        if (textView != null) {
            Resources resources;
            String string;
            if (view != null && (resources = view.getResources()) != null) {
                string = resources.getString(R.string.a61);
            } else {
                string = null;
            }
            textView.setText(string);
        }
        // Posts with a null timestamp; the TimeRunnable receives that null along with this binder.
        postUpdate(null);
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Both the success and failure outcomes are wrapped and dropped, so callers learn neither the
     * post result nor any exception.
     */
    public final void postUpdate(Long timestamp) {
        try {
            TuxTextView view = hostView;
            Boolean postResult = null;
            if (view != null) {
                postResult = HandlerHook.viewPost(view, new TimeRunnable(timestamp, this, 51));
            }
            Result2.constructor_impl(postResult);
        } catch (Throwable t) {
            Result2.constructor_impl(new FailureResult(t));
        }
    }
}
