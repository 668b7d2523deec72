/*
 * Drives the share panel inside a comment long-press fragment by reading and writing that
 * fragment's fields, and holds no state of its own. bindSharePanel builds the panel: it flags the
 * fragment's share package, asks the internal share service for a mask layout and a panel
 * controller, styles and hides the mask, adds it to the root ConstraintLayout and constrains it
 * against the content view. onAttach refreshes the panel controller and the list adapter and
 * collapses the panel, while setExpanded toggles scrolling and the adapter's expanded state. The
 * fragment's context, share package holder and root view must be set before bindSharePanel for the
 * panel to be created.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentSharePanelBehavior;
import com.ss.android.ugc.aweme.internalshare.api.experiment.ShareTextPanelOpt;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class CommentLongPressSharePresenter implements CommentSharePanelController {
    public final CommentLongPressFragment fragment;

    public CommentLongPressSharePresenter(CommentLongPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttach() {
        // Each refresh is skipped when its target is null, but the collapse through the lazily
        // obtained controller always runs.
        ShareSheetPanel panel = fragment.panelController;
        if (panel != null) {
            panel.refresh();
        }
        CommentSharePanelController presenter = (CommentSharePanelController) fragment.lazyThird.getValue();
        presenter.setExpanded(false);
        RecyclerView view = fragment.recyclerView;
        if (view != null) {
            // The list holder is looked up by id under the recycler view; a missing holder or
            // adapter leaves the list unrefreshed.
            CommentListHolder holder = (CommentListHolder) view.findViewById(R.id.e1e);
            if (holder != null) {
                ShareListController adapter = holder.adapter;
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        }
    }

    @Override
    public void setExpanded(boolean type) {
        // Scrolling is the inverse of expansion: setExpanded(true) sets canScroll to false, and
        // setExpanded(false) sets it to true.
        boolean flag = !type;
        fragment.canScroll = flag;
        Object adapter = fragment.panelAdapter;
        if (adapter instanceof CommentPanelAdapter2) {
            CommentPanelAdapter2 ca2 = (CommentPanelAdapter2) adapter;
            boolean expanded = type;
            ca2.expanded = expanded;
        }
        // Every item from position 0 to getItemCount() is rebound with the expanded flag as
        // payload, so items can update in place; this cast expects the adapter to be a
        // CommentPanelAdapter2.
        if (adapter != null) {
            CommentPanelAdapter2 ca2 = (CommentPanelAdapter2) adapter;
            ca2.notifyItemRangeChanged(0, ca2.getItemCount(), Boolean.valueOf(ca2.expanded));
        }
        // Only when getMaxHeightRadio() returns non-null does the list jump back to position 0
        // after the change.
        if (CommentLongPressOptHolder.getMaxHeightRadio() != null) {
            RecyclerView view = fragment.recyclerView;
            Object rv = view;
            if (rv != null) {
                RecyclerView rv2 = (RecyclerView) rv;
                rv2.scrollToPosition(0);
            }
        }
    }

    @Override
    public void bindSharePanel(RecyclerView recyclerView) {
        // Building the panel needs both a context and a share package holder; without either, only
        // the behavior's scrolling child is set at the end.
        Context ctx = fragment.getContext();
        Object fragRef = fragment;
        if (ctx != null) {
            ProductListState2 holder = fragment.sharePackageHolder;
            if (holder != null) {
                ProductListState2 m = holder;
                ShareCallback7 callback7 = (ShareCallback7) fragment.lazySecond.getValue();
                // uiOpt picks one of two styles: true adds a text box config and turns off the
                // operation divider, while false keeps the divider and gives the mask a themed,
                // rounded background.
                ShareTextPanelOpt opt = (ShareTextPanelOpt) ShareTextPanelConfig.panelOpt.getValue();
                boolean selectedDesk = opt.uiOpt;
                // These extras go into the share package before createSharePanel is called, so
                // they are in place when the panel is built.
                m.sharePackage.extras.putBoolean("comment_direct_share", false);
                m.sharePackage.extras.putBoolean("key_force_cover_style", true);
                m.sharePackage.extras.putBoolean("key_force_operation_layout_background", true);
                m.sharePackage.extras.putBoolean("key_force_operation_layout_divider", !selectedDesk);
                if (selectedDesk) {
                    ProductListState2 h2 = fragment.sharePackageHolder;
                    if (h2 != null) {
                        h2.textBoxUiConfig = new ShareTextBoxUiConfig(true, R.attr.a0o, R.attr.a0n, 22);
                    }
                }
                View rootView = fragment.rootView;
                // The content view, id ixz, is cached on the fragment and is null when there is no
                // root view; the same id anchors the constraint below.
                fragment.contentView = (GuidelineHolder) (rootView != null ? rootView.findViewById(R.id.ixz) : null);
                Context ctx2 = ctx;
                InternalService service = InternalShareApiHolder2.getApi().getInternalService();
                CommentLongPressFragment frag = (CommentLongPressFragment) fragRef;
                // The service returns the mask layout and the panel controller as a pair; the mask
                // is null-checked before styling, and both are stored on the fragment.
                Pair<FrameLayout, ShareSheetPanel> pair = service.createSharePanel(ctx2, m, frag, callback7);
                FrameLayout maskLayout = pair.getFirst();
                Object panelController = pair.getSecond();
                if (maskLayout != null) {
                    FrameLayout fl = maskLayout;
                    // The id e1a is set before the view is added, because the constraint set
                    // refers to the mask by this id.
                    fl.setId(R.id.e1a);
                    if (selectedDesk == false) {
                        Drawable existingBg = fl.getBackground();
                        int themeRes = R.style.tx;
                        ContextThemeWrapper wrapper = new ContextThemeWrapper(ctx2, themeRes);
                        ToolbarStyleConfig config = new ToolbarStyleConfig();
                        // The style uses an inset of dp(-2), a corner radius of dp(16), theme
                        // R.style.tx and attribute c6, and is passed to RtlUtils4.combine together
                        // with the existing background.
                        int minH = DpConverter2.dp(-2);
                        config.inset = minH;
                        config.cornerRadius = DpConverter2.dp(16);
                        int attrId = R.attr.c6;
                        config.themeAttr = attrId;
                        Drawable newBg = RtlUtils4.combine(existingBg, config.buildStyle(wrapper));
                        fl.setBackground(newBg);
                    }
                    fl.setClickable(true);
                }
                frag.maskLayout = (FrameLayout) maskLayout;
                frag.panelController = (ShareSheetPanel) panelController;
                View rv = frag.rootView;
                // Only a ConstraintLayout root gets the mask; with any other root the mask stays
                // stored on the fragment but is never added to a view.
                if (rv instanceof ConstraintLayout) {
                    ConstraintLayout cl = (ConstraintLayout) rv;
                    Object clObj = cl;
                    ConstraintLayout clRef = (ConstraintLayout) clObj;
                    if (clRef != null) {
                        ConstraintLayout constraintLayout = clRef;
                        // -1 and -2 are the platform's match-parent and wrap-content values: full
                        // width, with the height taken from the content.
                        ConstraintLayoutParams lp = new ConstraintLayoutParams(-1, -2);
                        ConstraintLayoutParams params = lp;
                        constraintLayout.addView(frag.maskLayout, params);
                        FrameLayout maskLayoutRef = frag.maskLayout;
                        if (maskLayoutRef != null) {
                            FrameLayout maskLayoutRef2 = maskLayoutRef;
                            // 8 is the value of View.GONE, so the mask starts hidden and takes no
                            // space.
                            ViewUtils5.setVisibility(8, maskLayoutRef2);
                        }
                        // Pin the bottom of the share panel to the top of the content view.
                        ConstraintSetBuilder builder = new ConstraintSetBuilder();
                        ConstraintSetBuilder builder2 = builder;
                        builder2.cloneFrom(constraintLayout);
                        builder2.connect(R.id.e1a, 4, R.id.ixz, 3);
                        builder2.applyTo(constraintLayout);
                    }
                }
            }
        }
        // The behavior gets the passed recycler view as its scrolling child even when no panel was
        // built; the weak reference keeps the behavior from holding the view alive.
        CommentSharePanelBehavior behavior = fragment.behavior;
        if (behavior != null) {
            behavior.scrollingChildRef = new WeakReference<>(recyclerView);
        }
    }
}
