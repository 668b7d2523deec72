/*
 * Feeds the POV panel list: positions below items.size() are POV items (type 0), and while
 * showLoading is set one extra position is a loading row (type 1). Binding sets each item's "POV :
 * " label, its indicator for marked items and a rounded background, stroked when selected, and
 * reports the item to the panel's listener. As an item view attaches, its column is recorded in
 * the panel's shared map and the view is tilted by its rank within that column.
 */
package app.ui;

import Y.ACListenerS58S0201000_29;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class PovPanelAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; the panel view replaces the list by assignment rather than changing it in
     * place.
     */
    public List<PovItemBean> items = EmptyList2.INSTANCE;
    public final PovPanelView panelView;
    /**
     * -1 means nothing is selected; getSelectState in the panel tests for it.
     */
    public int selectedPosition = -1;
    public boolean showLoading;

    public PovPanelAdapter(PovPanelView povPanelView) {
        this.panelView = povPanelView;
    }

    @Override
    public final int getItemCount() {
        // For example, 5 items with showLoading true give 6 positions, and position 5 is the
        // loading row.
        return this.items.size() + (this.showLoading ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int i) {
        return i < this.items.size() ? 0 : 1;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        float f;
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof PovItemViewHolder) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            if (layoutParams instanceof FullSpanLayoutParams) {
                int column = ((FullSpanLayoutParams) layoutParams).getColumnIndex();
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // Keyed by adapter position; re-attaching a position overwrites its column, and
                // positions never attached stay absent.
                this.panelView.getItemColumnMap().put(Integer.valueOf(bindingAdapterPosition), Integer.valueOf(column));
                // Count the items up to this position that sit in the same column
                int i = 0;
                // Scans positions 0 through this one and counts those recorded in the same column,
                // giving this item's 1-based rank including itself; a position of -1 skips the
                // scan and leaves the count at 0.
                if (bindingAdapterPosition >= 0) {
                    int i3 = 0;
                    while (true) {
                        Map<Integer, Integer> itemColumnMap = this.panelView.getItemColumnMap();
                        Integer valueOf = Integer.valueOf(i);
                        Integer num = itemColumnMap.get(valueOf);
                        if (num != null && num.intValue() == column) {
                            i3++;
                        }
                        if (i == bindingAdapterPosition) {
                            break;
                        }
                        i++;
                    }
                    i = i3;
                }
                // Zero-based rank; when it is -1, Java's remainder stays -1 and every branch below
                // gives 0.
                int i4 = i - 1;
                // Each column repeats its own tilt pattern
                if (column == 0) {
                    // Ranks modulo 6 give 1, 0, -1, 0, 1, 0.
                    int i5 = i4 % 6;
                    if (i5 == 0) {
                        f = 1.0f;
                    } else if (i5 != 1) {
                        f = i5 != 2 ? i5 != 3 ? i5 != 4 ? 0.0f : 1.0f : 0.0f : -1.0f;
                    } else {
                        f = 0.0f;
                    }
                } else {
                    // Ranks modulo 5 give 0, -1, 0, 1, 0 for the other column.
                    int i6 = i4 % 5;
                    f = i6 != 0 ? i6 != 1 ? i6 != 2 ? i6 != 3 ? 0.0f : 1.0f : 0.0f : -1.0f : 0.0f;
                }
                // The value is negated, so the third item in column 0 (rank 2, value -1) is set to
                // 1.
                ViewUtils5.setRotation(viewHolder.itemView, -f);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean z = true;
        ToolsLog.log(TextPovType.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onBindViewHolder, position:").append(i)));
        if (viewHolder instanceof PovItemViewHolder) {
            String povLabel = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("POV : ").append(((PovItemBean) ListProtector.get(this.items, i)).povText));
            // z is true only for the selected position and drives both the listener call and the
            // stroke.
            if (i != this.selectedPosition) {
                z = false;
            }
            PovPanelClickListener povPanelClickListener = this.panelView.getPovPanelClickListener();
            // The listener hears about every item as it is bound, not only when a user taps.
            if (povPanelClickListener != null) {
                povPanelClickListener.onItemClicked(((PovItemBean) ListProtector.get(this.items, i)).povText, z);
            }
            PovItemViewHolder povItemViewHolder = (PovItemViewHolder) viewHolder;
            boolean marked = ((PovItemBean) ListProtector.get(this.items, i)).marked;
            povItemViewHolder.textView.setText(povLabel);
            View indicator = povItemViewHolder.indicatorView;
            // Unmarked items get INVISIBLE (4), which keeps the indicator's space; marked ones get
            // VISIBLE (0).
            int i2 = !marked ? 4 : 0;
            ViewUtils5.setVisibility(i2, indicator);
            TuxTextView tuxTextView = povItemViewHolder.textView;
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.solidColorAttr = R.attr.yx;
            // The corner radius is 16 dp scaled by the screen density; at density 2 it is 32 px.
            gradientDrawableBuilder.cornerRadius = TrackUtils.getDensity() * 16.0f;
            if (z) {
                // Only the selected item gets a 1.5 dp stroke, cast to int; at density 3 that is 4
                // px.
                gradientDrawableBuilder.strokeWidth = (int) (TrackUtils.getDensity() * 1.5f);
                gradientDrawableBuilder.strokeColorAttr = R.attr.ys;
            }
            tuxTextView.setBackground(gradientDrawableBuilder.build(povItemViewHolder.adapter.panelView.getContext()));
            ViewUtils5.setOnClickListener(new ACListenerS58S0201000_29(povItemViewHolder.adapter, i, povItemViewHolder.adapter.panelView, 1), povItemViewHolder.contentView);
        } else if (viewHolder instanceof PovLoadingViewHolder) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Only the loading row sets fullSpan, and only when its params are of that type.
            if (layoutParams instanceof FullSpanLayoutParams) {
                ((FullSpanLayoutParams) layoutParams).fullSpan = true;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        RecyclerView.ViewHolder povItemViewHolder;
        if (i == 0) {
            view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.etd, viewGroup, false);
            povItemViewHolder = new PovItemViewHolder(this, view);
        } else {
            view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.eta, viewGroup, false);
            povItemViewHolder = new PovLoadingViewHolder(view);
        }
        if (view != null) {
            try {
                // Copies a tag value from the parent to the new view; any failure is swallowed so
                // creation goes on.
                view.setTag(R.id.ec2, ViewTagHelper.getTagValue(viewGroup));
            } catch (Throwable unused) {
            }
        }
        povItemViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects an item view that already has a parent. If one is found and the
            // catch_onCreateViewHolder_crash setting is on (true by default, and also when reading
            // it throws), the case is logged and the view detached first.
            if (povItemViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(povItemViewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) povItemViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(povItemViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions in this check are handled and reported, and the holder is still returned.
            ExceptionHandlers.handle(e);
            ErrorApm.report(e);
        }
        CrashContext.lastViewHolderName = povItemViewHolder.getClass().getName();
        return povItemViewHolder;
    }
}
