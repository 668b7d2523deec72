/*
 * FrameLayout that shows the landscape entrance and keeps it in step with a LandscapeEntranceModel
 * in a StateHolder. The constructors inflate nothing, so bind must run first: it inflates the
 * layout, finds the children, wires the click target, applies the margin and then observes three
 * model fields. A margin change re-runs applyMarginTop, the show flag shows or hides the
 * container, and the safe area flag switches between two fixed sets of sizes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandscapeEntranceView extends FrameLayout {
    /**
     * Child views are found in bind. Each stays null until then, or when the layout lacks that id,
     * which is why every use checks for null.
     */
    public LandscapeTipsView entranceView;
    public FrameLayout fakeLandScapeEntranceContainer;
    public TuxIconView iconView;
    public TuxTextView titleView;
    public View entranceClickTarget;
    /**
     * Placeholder holder with a default model until bind replaces it with the caller's holder.
     */
    public StateHolder<LandscapeEntranceModel> state = new StateHolder<>(new LandscapeEntranceModel(0));
    public LifecycleOwner lifecycleOwner;
    /**
     * The listener is read at click time, so it can be set before or after bind. When it is null,
     * taps do nothing.
     */
    public EntranceClickListener entranceClickListener;

    public final FrameLayout getFakeLandScapeEntranceContainer() {
            return fakeLandScapeEntranceContainer;
        }

    public final void setFakeLandScapeEntranceContainer(FrameLayout layout) {
            fakeLandScapeEntranceContainer = layout;
        }

    public final void setOnEntranceClickListener(EntranceClickListener listener) {
            entranceClickListener = listener;
        }

    public final void bind(LifecycleOwner lifecycleOwner, StateHolder<LandscapeEntranceModel> state) {
            this.lifecycleOwner = lifecycleOwner;
            // state is assigned first so that applyMarginTop below reads the caller's model, not
            // the placeholder.
            this.state = state;
            // Inflates into this view, so the findViewById calls below search the new children.
            ViewUtils.inflate(R.layout.c7n, ViewUtils.getLayoutInflater(this.getContext()), this);
            this.fakeLandScapeEntranceContainer = (FrameLayout)this.findViewById(R.id.h67);
            this.entranceView = (LandscapeTipsView)this.findViewById(R.id.lnd);
            this.entranceClickTarget = this.findViewById(R.id.i_i);
            if (this.entranceClickTarget != null) {
               ViewUtils.setClickListener(view -> {
                  EntranceClickListener listener = LandscapeEntranceView.this.entranceClickListener;
                  if (listener != null) {
                     listener.onClick();
                  }
               }, this.entranceClickTarget);
            }

            this.iconView = (TuxIconView)this.findViewById(R.id.i_h);
            this.titleView = (TuxTextView)this.findViewById(R.id.i_j);
            // Applied once directly, without relying on the observer to fire at registration.
            this.applyMarginTop();
            state.select(MarginTopOfLandscapeEntranceProperty.INSTANCE).observe(lifecycleOwner, it -> {
                  LandscapeEntranceView.this.applyMarginTop();
            });
            // The container's visibility follows the show flag. If the container was not found,
            // both branches do nothing.
            state.select(ShowLandscapeEntranceProperty.INSTANCE).observe(lifecycleOwner, it -> {
                  if ((Boolean) it) {
                     FrameLayout container = LandscapeEntranceView.this.getFakeLandScapeEntranceContainer();
                     if (container != null) {
                        ViewUtils.show(container);
                     }
                  } else {
                     FrameLayout container = LandscapeEntranceView.this.getFakeLandScapeEntranceContainer();
                     if (container != null) {
                        ViewUtils.hide(container);
                     }
                  }
            });
            state.select(ShowLandscapeEntranceSafeAreaProperty.INSTANCE).observe(lifecycleOwner, it -> {
                  // The safe area branch sets a 28dp tips margin, a 32dp icon, font 47 and a 16dp
                  // title margin. The other branch uses 12dp, 24dp, font 42 and 6dp. Each dp value
                  // is truncated to whole pixels.
                  if ((Boolean) it) {
                     LandscapeTipsView tipsView = LandscapeEntranceView.this.entranceView;
                     if (tipsView != null) {
                        tipsView.setXTipsTopMargin((int)ViewUtils.getDp(28));
                     }

                     TuxIconView icon = LandscapeEntranceView.this.iconView;
                     if (icon != null) {
                        ViewUtils.setWidth(icon, (int)ViewUtils.getDp(32));
                     }

                     icon = LandscapeEntranceView.this.iconView;
                     if (icon != null) {
                        ViewUtils.setHeight(icon, (int)ViewUtils.getDp(32));
                     }

                     TuxTextView title = LandscapeEntranceView.this.titleView;
                     if (title != null) {
                        title.setTuxFont(47);
                     }

                     title = LandscapeEntranceView.this.titleView;
                     if (title != null) {
                        ViewUtils.setMarginTop(title, (int)ViewUtils.getDp(16));
                     }
                  } else {
                     LandscapeTipsView tipsView = LandscapeEntranceView.this.entranceView;
                     if (tipsView != null) {
                        tipsView.setXTipsTopMargin((int)ViewUtils.getDp(12));
                     }

                     TuxIconView icon = LandscapeEntranceView.this.iconView;
                     if (icon != null) {
                        ViewUtils.setWidth(icon, (int)ViewUtils.getDp(24));
                     }

                     icon = LandscapeEntranceView.this.iconView;
                     if (icon != null) {
                        ViewUtils.setHeight(icon, (int)ViewUtils.getDp(24));
                     }

                     TuxTextView title = LandscapeEntranceView.this.titleView;
                     if (title != null) {
                        title.setTuxFont(42);
                     }

                     title = LandscapeEntranceView.this.titleView;
                     if (title != null) {
                        ViewUtils.setMarginTop(title, (int)ViewUtils.getDp(6));
                     }
                  }
            });
        }

    /**
     * Copies the model's top margin onto the container only when its params are
     * RelativeLayout.LayoutParams. Before bind, or under another parent type, it does nothing.
     */
    public final void applyMarginTop() {
            View container = this.fakeLandScapeEntranceContainer;
            ViewGroup.LayoutParams params = null;
            if (container != null) {
               params = container.getLayoutParams();
            }

            if (params instanceof RelativeLayout.LayoutParams) {
               ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)params;
               // Reads state.value at call time and truncates the float, so 12.9 becomes 12. The
               // other three values are passed as null.
               ViewPaddingUtils.applyPadding(lp, this.getContext(), null, (int)this.state.value.marginTopOfLandscapeEntrance, null, null, true);
               FrameLayout layout = this.fakeLandScapeEntranceContainer;
               if (layout != null) {
                  // The params are set back on the container and a layout is requested, so the new
                  // margin applies on the next pass.
                  ViewUtils.updateLayoutParams(layout, lp);
               }
               View view = this.fakeLandScapeEntranceContainer;
               if (view != null) {
                  view.requestLayout();
               }
            }

        }

    public LandscapeEntranceView(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so bit 2 is clear and attrs is kept.
        this(context, attrs, 4);
    }

    // Bit 2 of mask drops the attribute set.
    public LandscapeEntranceView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, 0);
    }
}
