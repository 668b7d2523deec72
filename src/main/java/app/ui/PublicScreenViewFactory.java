/*
 * Routes view requests to ViewInflater6. preload asks it to prepare views for layout i with a
 * tracker named by str, getView returns its preloaded view for an id, and createView returns its
 * view for R.layout.gql.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PublicScreenViewFactory implements ViewPreloadProvider {
    @Override
    public final View getView(int i) {
        return ViewInflater6.getPreloadedView(i);
    }

    @Override
    public final void preload(Context context, int i, String str, RecyclerView recyclerView, int i2) {
        ViewInflater6 viewInflater6 = ViewInflater6.INSTANCE;
        // ViewInflater6 is initialized lazily, only when no appContext is set yet and the context
        // resolves to an activity.
        if (ViewInflater6.appContext == null && HostPageUtil.findActivity(context, false) != null) {
            ViewInflater6.init(context);
        }
        // A count of 1 takes the single-view path. Any other count goes to the batch preload with
        // that count.
        if (i2 == 1) {
            ViewInflater6.preloadSingle(i, recyclerView, LiveTrackerFactory.create(str), LayoutLoadMode.FIRST_FRAME, true);
        } else {
            viewInflater6.preload(i, recyclerView, i2, LiveTrackerFactory.create(str), LayoutLoadMode.FIRST_FRAME, true);
        }
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        return ViewInflater6.INSTANCE.getView(R.layout.gql);
    }
}
