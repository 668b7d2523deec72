/*
 * A RelativeLayout holding the POV panel. Its constructor inflates the header, finds the title,
 * loading, retry, error, done and close views, wires click handlers, and sets up a vertical
 * two-column staggered grid with spacing, a PovPanelAdapter and a scroll listener. showInitialData
 * hides the loading and error views, shows the list and may animate it in; updateData either drops
 * the trailing loading row or merges new items. The adapter reads this view's itemColumnMap and
 * clickListener, and resetLoadingTips stops loadingRunnable on the main-looper handler.
 */
package app.ui;

import Y.ARunnableS114S0100000_29;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.click.AkS51S0100000_29;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.keva.Keva;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PovPanelView extends RelativeLayout {
    /**
     * Created in the constructor and attached to the recycler view; null checks guard it in the
     * data methods.
     */
    public PovPanelAdapter adapter;
    /**
     * Starts true; showInitialData and updateData set it through setLoadMoreEnable, which also
     * logs it.
     */
    public boolean canLoadMore = true;
    public TuxTextView errorText;
    public View errorView;
    /**
     * May be null; the adapter checks it before reporting a bound item.
     */
    public PovPanelClickListener clickListener;
    public View closeButton;
    /**
     * Set back to 0 by resetLoadingTips; loadingResIndex is not reset there.
     */
    public int loadingCharIndex;
    public TuxTextView retryText;
    public View retryView;
    public int loadingResIndex;
    /**
     * Bound to the main looper; resetLoadingTips removes any pending loadingRunnable from it.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    /**
     * Filled by the adapter as item views attach, mapping adapter position to column; nothing here
     * clears it, so entries stay across setData and updateData.
     */
    public final Map<Integer, Integer> itemColumnMap = new LinkedHashMap<>();
    public final List<Integer> loadingTipResIds = ListFactory.create(new Integer[]{R.string.flz, R.string.fm1, R.string.fm0,
            R.string.fly});
    public final List<String> loadingDots = ListFactory.create(new String[]{".", "..", "..."});
    public final ARunnableS114S0100000_29 loadingRunnable = new ARunnableS114S0100000_29(this, 78);
    public View headerView;
    public TuxTextView titleView;
    public HashTagRecyclerView recyclerView;
    public View loadingContainer;
    public View doneButton;

    public final Map<Integer, Integer> getItemColumnMap() {
        return this.itemColumnMap;
    }

    public final int getLoadingCharIndex() {
        return this.loadingCharIndex;
    }

    public final int getLoadingResIndex() {
        return this.loadingResIndex;
    }

    public final PovPanelClickListener getPovPanelClickListener() {
        return this.clickListener;
    }

    /**
     * True only when an adapter exists and its selectedPosition is not -1.
     */
    public final boolean getSelectState() {
        PovPanelAdapter povPanelAdapter = this.adapter;
        return povPanelAdapter != null && povPanelAdapter.selectedPosition != -1;
    }

    /**
     * Replaces the list wholesale and redraws every row; without an adapter the list is dropped.
     */
    public final void setData(List<PovItemBean> list) {
        PovPanelAdapter povPanelAdapter = this.adapter;
        if (povPanelAdapter != null) {
            povPanelAdapter.items = list;
            povPanelAdapter.notifyDataSetChanged();
        }
    }

    private final void setLoadMoreEnable(boolean z) {
        this.canLoadMore = z;
        ToolsLog.log(TextPovType.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("canLoadMore:").append(z)));
    }

    public final void setLoadingCharIndex(int i) {
        this.loadingCharIndex = i;
    }

    public final void setLoadingResIndex(int i) {
        this.loadingResIndex = i;
    }

    public final void setPovPanelClickListener(PovPanelClickListener povPanelClickListener) {
        this.clickListener = povPanelClickListener;
    }

    // Stops the loading animation and advances the stored loading tip index
    public final void resetLoadingTips() {
        this.loadingCharIndex = 0;
        Alignment.INSTANCE.getClass();
        Keva keva = Alignment.keva;
        // The stored index grows by one per call and is not wrapped here; a stored 3 becomes 4,
        // past the last index of the four tip resources.
        keva.storeInt("text_pov_loading_tips_index", keva.getInt("text_pov_loading_tips_index", 0) + 1);
        // Removing it keeps loadingRunnable from firing after the reset.
        this.handler.removeCallbacks(this.loadingRunnable);
    }

    /**
     * z is the load-more flag and z2 requests the entry animation.
     */
    public final void showInitialData(List<PovItemBean> list, boolean z, boolean z2) {
        // Called first, so each initial load also advances the persisted tip index.
        resetLoadingTips();
        View view = this.loadingContainer;
        if (view != null) {
            // 8 is GONE, so the loading and error views take no space; the 0 below is VISIBLE.
            ViewUtils5.setVisibility(8, view);
        }
        View view2 = this.errorView;
        if (view2 != null) {
            ViewUtils5.setVisibility(8, view2);
        }
        HashTagRecyclerView hashTagRecyclerView = this.recyclerView;
        if (hashTagRecyclerView != null) {
            ViewUtils5.applyVisibility(hashTagRecyclerView, 0);
        }
        setLoadMoreEnable(z);
        setData(list);
        // The list starts 355 dp lower and fully transparent, then slides up and fades in over 400
        // ms with deceleration; at density 3 the start offset is 1065 px.
        if (z2) {
            View view3 = this.recyclerView;
            if (view3 != null) {
                float translationY = ((float) 355) * TrackUtils.getDensity();
                ViewStateHelper.prepare(view3);
                view3.setTranslationY(translationY);
            }
            View view4 = this.recyclerView;
            if (view4 != null) {
                ViewStateHelper.prepare(view4);
                view4.setAlpha(0.0f);
            }
            View view5 = this.recyclerView;
            if (view5 != null) {
                ViewPropertyAnimator animate = view5.animate();
                if (animate != null) {
                    ViewPropertyAnimator translationY = animate.translationY(0.0f);
                    if (translationY != null) {
                        ViewPropertyAnimator alpha = translationY.alpha(1.0f);
                        if (alpha != null) {
                            ViewPropertyAnimator duration = alpha.setDuration(400);
                            if (duration != null) {
                                ViewPropertyAnimator interpolator = duration.setInterpolator(new DecelerateInterpolator());
                                if (interpolator != null) {
                                    interpolator.start();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void updateData(List<PovItemBean> list, boolean z, boolean z2) {
        setLoadMoreEnable(z);
        // When z2 is true the incoming list is ignored: only the loading row is removed, at index
        // items.size(), the position it held, and nothing is notified if it was not showing.
        if (z2) {
            PovPanelAdapter povPanelAdapter = this.adapter;
            if (povPanelAdapter != null) {
                boolean z3 = povPanelAdapter.showLoading;
                povPanelAdapter.showLoading = false;
                if (z3) {
                    povPanelAdapter.notifyItemRemoved(povPanelAdapter.items.size());
                    return;
                }
                return;
            }
            return;
        }
        PovPanelAdapter povPanelAdapter2 = this.adapter;
        if (povPanelAdapter2 != null) {
            povPanelAdapter2.showLoading = false;
            // Otherwise the loading row is cleared without its own notification, the new list is
            // merged with the current items, and the whole list is redrawn.
            povPanelAdapter2.items = ListMerge.merge(list, povPanelAdapter2.items);
            povPanelAdapter2.notifyDataSetChanged();
        }
    }

    public PovPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(0);
        // The header layout is inflated into this view, so the findViewById calls below search it
        // along with any other children.
        this.headerView = ViewUtils5.inflateInto(R.layout.etb, ViewUtils5.getLayoutInflater(context), this);
        View view2 = this.headerView;
        if (view2 != null) {
            // The header, retry, done and close views each get an AkS51S0100000_29 listener built
            // with this view and selector 1, 2, 3 or 4.
            ViewUtils5.setOnClickListener(new AkS51S0100000_29(this, 1), view2);
        }
        this.titleView = (TuxTextView) findViewById(R.id.qyi);
        TuxTextView tuxTextView2 = this.titleView;
        if (tuxTextView2 != null) {
            tuxTextView2.setText("Point of View");
        }
        TuxTextView tuxTextView3 = this.titleView;
        if (tuxTextView3 != null) {
            tuxTextView3.setTypeface(TypefaceFactory2.create(0.0f, 700, 0.0f, 100.0f, Float.valueOf(17.0f), 0.0f, 0, null, 224));
        }
        findViewById(R.id.eke);
        this.loadingContainer = findViewById(R.id.gy3);
        this.retryView = findViewById(R.id.spy);
        this.retryText = (TuxTextView) findViewById(R.id.qy4);
        View view3 = this.retryView;
        if (view3 != null) {
            ViewUtils5.setOnClickListener(new AkS51S0100000_29(this, 2), view3);
        }
        this.errorView = findViewById(R.id.n1y);
        this.errorText = (TuxTextView) findViewById(R.id.n3y);
        this.doneButton = findViewById(R.id.l9y);
        View view4 = this.doneButton;
        if (view4 != null) {
            ViewUtils5.setOnClickListener(new AkS51S0100000_29(this, 3), view4);
        }
        this.closeButton = findViewById(R.id.kzm);
        View view5 = this.closeButton;
        if (view5 != null) {
            ViewUtils5.setOnClickListener(new AkS51S0100000_29(this, 4), view5);
        }
        this.recyclerView = (HashTagRecyclerView) findViewById(R.id.qyb);
        HashTagRecyclerView hashTagRecyclerView = this.recyclerView;
        if (hashTagRecyclerView != null) {
            // Two spans in vertical orientation (1).
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
            staggeredGridLayoutManager.LJJIL(0);
            hashTagRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        HashTagRecyclerView hashTagRecyclerView2 = this.recyclerView;
        if (hashTagRecyclerView2 != null) {
            // Spacing values of 2 dp and 12 dp are converted to pixels for the decoration.
            hashTagRecyclerView2.addItemDecoration(new GridSpaceDecoration(TrackUtils.dpToPx(2), TrackUtils.dpToPx(12)));
        }
        // The adapter is made even if the recycler view is absent, so the data methods still find
        // it.
        PovPanelAdapter povPanelAdapter = new PovPanelAdapter(this);
        this.adapter = povPanelAdapter;
        HashTagRecyclerView hashTagRecyclerView3 = this.recyclerView;
        if (hashTagRecyclerView3 != null) {
            hashTagRecyclerView3.setAdapter(povPanelAdapter);
        }
        HashTagRecyclerView hashTagRecyclerView4 = this.recyclerView;
        if (hashTagRecyclerView4 != null) {
            hashTagRecyclerView4.addOnScrollListener(new AnchorScrollListener(this, 1));
        }
    }

}
