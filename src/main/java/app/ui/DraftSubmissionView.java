/*
 * Builds a vertical LinearLayout that starts hidden. Its constructor inflates a layout into the
 * view and looks up a horizontally scrolling RecyclerView and a FrameLayout from it. The
 * constructor must run before setData, because setData puts a DraftEffectAdapter, built from a
 * view model and a string map, onto that list. The getters return their backing fields, or null
 * when a field is unset.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class DraftSubmissionView extends LinearLayout {
    public View itemView;
    public RecyclerView draftSubmissionItemList;
    public FrameLayout expandingListContainer;

    public DraftSubmissionView(Context context) {
        super(context);
        int oldVisibility = this.getVisibility();
        // Hides the view with GONE (8) and reports the old and new visibility to
        // VisibilityAnimator, so the view stays invisible until someone shows it.
        this.setVisibility(8);
        VisibilityAnimator.onVisibilityChanged(oldVisibility, 8, (View) this);
        // Orientation 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        // Inflates into this view with attachToRoot set to true, using an inflater cloned for this
        // view's context; the inflated root becomes itemView.
        setItemView(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.getContext()).cloneInContext(this.getContext()), R.layout.d0x, this, true));

        DraftSubmissionView draftSubmissionView1 = (DraftSubmissionView) this;
        // These lookups need the inflation above to have run first; otherwise findViewById finds
        // nothing and the casts get null.
        var itemList = findViewById(R.id.ghp);
        draftSubmissionView1.setDraftSubmissionItemList((RecyclerView) itemList);

        DraftSubmissionView draftSubmissionView2 = (DraftSubmissionView) this;
        var expandingListContainer = findViewById(R.id.fub);
        draftSubmissionView2.setExpandingListContainer( (FrameLayout) expandingListContainer );
        // Orientation 0 with no reversal gives a left-to-right horizontal list.
        this.getDraftSubmissionItemList().setLayoutManager(new LinearLayoutManager(this.getItemView().getContext(), 0, false));
        ViewUtils5.configureView(this.getDraftSubmissionItemList(), 8);
    }

    /**
     * A null pair is ignored and leaves any current adapter in place; otherwise each call builds a
     * new adapter from the pair.
     */
    public final void setData(Pair<EffectDraftSubmissionListViewModel, ? extends Map<String, String>> pair) {
        if (pair == null) {
            return;
        } else {
            DraftEffectAdapter adapter = new DraftEffectAdapter((EffectDraftSubmissionListViewModel) pair.getFirst(), (Map<String, String>) pair.getSecond());
            // Checks the field directly, so the adapter is set only after the constructor has
            // found the list.
            if (draftSubmissionItemList != null) {
                this.getDraftSubmissionItemList().setAdapter(adapter);
            }
        }
    }

    /**
     * Returns itemView unchanged, which is null until setItemView runs.
     */
    public final View getItemView() {
        View view = this.itemView;
        if (view == null) {
            return null;
        } else {
            return view;
        }
    }

    public final void setItemView(View view) {
        this.itemView = view;
    }

    /**
     * Returns the list field unchanged, which is null if the lookup in the constructor found no
     * view.
     */
    public final RecyclerView getDraftSubmissionItemList() {
        RecyclerView list = this.draftSubmissionItemList;
        if (list == null) {
            return null;
        } else {
            return list;
        }
    }

    public final void setDraftSubmissionItemList(RecyclerView list) {
        this.draftSubmissionItemList = list;
    }

    /**
     * Returns the container field unchanged, which is null before the constructor sets it.
     */
    public final FrameLayout getExpandingListContainer() {
        FrameLayout container = this.expandingListContainer;
        if (container == null) {
            return null;
        } else {
            return container;
        }
    }

    public final void setExpandingListContainer(FrameLayout container) {
        this.expandingListContainer = container;
    }
}
