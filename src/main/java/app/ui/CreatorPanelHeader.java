/*
 * Header layout for a panel that holds a tab list and a cancel icon. Both children are found by id
 * on first request and kept in fields. The setters replace the kept view, and getRecyclerView and
 * getCancelView read through the same cache. The constructor picks two layout ids, which
 * overridable getters expose.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public class CreatorPanelHeader extends FrameLayout {
    public final int titleLayoutRes;

    public final int viewHolderLayoutRes;

    public ImageView cancelView;

    /**
     * A null lookup result is stored as null, so the id search runs again on the next call.
     */
    public TabRecyclerView tabRecyclerView;

    public int getTitleLayoutRes() {
        return this.titleLayoutRes;
    }

    public int getViewHolderLayoutRes() {
        return this.viewHolderLayoutRes;
    }

    public CreatorPanelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.titleLayoutRes = R.layout.ad8;
        this.viewHolderLayoutRes = R.layout.bjk;
    }

    // Looked up from the layout on first use and cached.
    public final TabRecyclerView getTabCreatorPanelHeaderFromXml() {
        View view = this.tabRecyclerView;
        if (view == null) {
            view = findViewById(R.id.w_r);
            // The cast throws if the view with this id is of another type.
            this.tabRecyclerView = (TabRecyclerView) view;
        }
        return (TabRecyclerView) view;
    }

    /**
     * Replaces the cached view; null makes the next getter call search the layout again.
     */
    public final void setTabCreatorPanelHeaderFromXml(TabRecyclerView recyclerView) {
        this.tabRecyclerView = recyclerView;
    }

    // Looked up from the layout on first use and cached.
    public final ImageView getCreatorPanelHeaderCancelFromXml() {
        View view = this.cancelView;
        if (view == null) {
            view = findViewById(R.id.exg);
            this.cancelView = (ImageView) view;
        }
        return (ImageView) view;
    }

    public final void setCreatorPanelHeaderCancelFromXml(ImageView imageView) {
        this.cancelView = imageView;
    }

    /**
     * Overridable; the default returns the cached tab list.
     */
    public TabRecyclerView getRecyclerView() {
        return getTabCreatorPanelHeaderFromXml();
    }

    public View getCancelView() {
        return (View)getCreatorPanelHeaderCancelFromXml();
    }

    /**
     * Accepts its argument and ignores it.
     */
    public final void setClickCenter(CreatorPanelClickCenter clickCenter) {}
}
