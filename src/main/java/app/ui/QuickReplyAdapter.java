/*
 * RecyclerView adapter that shows replyItems, one quick reply per row, and lays each row out by
 * its status. onBindViewHolder runs two switches over the same status. The first sets icons,
 * margins and padding. The second moves touch listeners to the views the status uses, clearing
 * ones an earlier status may have left on a recycled holder. eventListener and holderListener are
 * handed to each QuickReplyViewHolder at creation. onCreateViewHolder also tags the row and
 * detaches an inflated view that already has a parent.
 */
package app.ui;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import Y.ATListenerS430S0100000_8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickReplyAdapter extends RecyclerAdapter {
    public Function2<? super DragAction, ? super IMQuickReply, Unit> eventListener;
    public final List<IMQuickReplyItem> replyItems = new ArrayList<>();
    public Function1<? super RecyclerView.ViewHolder, Unit> holderListener;

    @Override
    public final int getItemCount() {
        return replyItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuickReplyViewHolder viewHolder = (QuickReplyViewHolder) holder;

        // Out-of-range positions return early, leaving the holder's previous content in place.
        if (position >= replyItems.size() || position < 0) return;

        IMQuickReplyItem item = ListProtector.get(replyItems, position);
        TextView titleView = viewHolder.titleView;
        if (titleView != null) {
            titleView.setText(item.reply.content.text.text);
        }

        ViewGroup.LayoutParams vLayonutParams;
        // Recycled holders keep margins from their last binding, so each status sets its content
        // margins explicitly.
        switch (item.status) {
            case STATIC:
                viewHolder.updateVisibility(false, false);
                View view = viewHolder.contentView;
                if (view != null) {
                    vLayonutParams = view.getLayoutParams();
                    ViewGroup.MarginLayoutParams params;
                    // Only MarginLayoutParams can take margins; otherwise null is passed on to
                    // setMarginParams.
                    if ((vLayonutParams instanceof ViewGroup.MarginLayoutParams)) {
                        params = (ViewGroup.MarginLayoutParams) vLayonutParams;
                    } else {
                        params = null;
                    }
                    if (params != null) {
                        // Static rows get 16 at both sides, each value passed through DpConverter2
                        // and then DimenUtils3.
                        params.setMarginStart(DimenUtils3.toPx(DpConverter2.toPx(16)));
                        params.setMarginEnd(DimenUtils3.toPx(DpConverter2.toPx(16)));
                    }
                    ViewUtils5.setMarginParams(view, params);
                }
                break;

            case INTERACTABLE:
                viewHolder.updateVisibility(false, true);
                TuxIconView iconView = viewHolder.iconView;
                if (iconView != null) {
                    final IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                    // Interactable rows show the pen-on-paper icon in the icon slot.
                    iconBuilder.icon = R.raw.icon_pen_on_paper;
                    iconBuilder.tintAttr = R.attr.a0u;
                    iconView.setTuxIcon(iconBuilder);
                }
                View view1 = viewHolder.contentView;
                if (view1 != null) {
                    vLayonutParams = view1.getLayoutParams();
                    ViewGroup.MarginLayoutParams params1;
                    if ((vLayonutParams instanceof ViewGroup.MarginLayoutParams)) {
                        params1 = (ViewGroup.MarginLayoutParams) vLayonutParams;
                    } else {
                        params1 = null;
                    }
                    if (params1 != null) {
                        params1.setMarginStart(DimenUtils3.toPx(DpConverter2.toPx(16)));
                        params1.setMarginEnd(DimenUtils3.toPx(DpConverter2.toPx(8)));
                    }
                    ViewUtils5.setMarginParams(view1, params1);
                }
                View touchView1 = viewHolder.touchView;
                if (touchView1 != null) {
                    // Only vertical padding of 5 on the touch view; draggable rows add 10 at the
                    // start.
                    touchView1.setPadding(DimenUtils3.toPx(DpConverter2.toPx(0)), DimenUtils3.toPx(DpConverter2.toPx(5)),
                            DimenUtils3.toPx(DpConverter2.toPx(0)), DimenUtils3.toPx(DpConverter2.toPx(5)));
                }
                break;

            case DRAGGABLE:
                viewHolder.updateVisibility(true, true);
                TuxIconView dragIconView = viewHolder.iconView;
                if (dragIconView != null) {
                    final IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                    // Draggable rows show the three-line handle in the icon slot and a minus badge
                    // in the end icon.
                    iconBuilder.icon = R.raw.icon_3_lines_horizontal_2;
                    iconBuilder.tintAttr = R.attr.a0u;
                    dragIconView.setTuxIcon(iconBuilder);
                }
                final IconDrawableBuilder minusIconBuilder = new IconDrawableBuilder();
                minusIconBuilder.icon = R.raw.icon_minus;
                minusIconBuilder.tintAttr = R.attr.yw;
                // The minus icon is built into a drawable with the root view's context so it can
                // be layered.
                TuxIconDrawable tuxIconDrawable = minusIconBuilder.build(viewHolder.rootView.getContext());

                GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
                backgroundBuilder.width = DimenUtils3.toPx(DpConverter2.toPx(20));
                backgroundBuilder.height = DimenUtils3.toPx(DpConverter2.toPx(20));
                backgroundBuilder.colorAttr = R.attr.z2;
                // Corner radius 10 on a 20 by 20 shape is half its side, so the background is a
                // circle.
                backgroundBuilder.cornerRadius = (float) DimenUtils3.toPx(DpConverter2.toPx(10));
                // createLayerDrawable combines the minus icon and the round background into one
                // drawable for endIconView.
                LayerDrawable d = RtlUtils4.createLayerDrawable(tuxIconDrawable, backgroundBuilder.build(viewHolder.rootView.getContext()));
                TuxIconView endIconView = viewHolder.endIconView;
                if (endIconView != null) {
                    endIconView.setImageDrawable(d);
                }

                View contentView = viewHolder.contentView;
                if (contentView != null) {
                    vLayonutParams = contentView.getLayoutParams();
                    ViewGroup.MarginLayoutParams params2;
                    if ((vLayonutParams instanceof ViewGroup.MarginLayoutParams)) {
                        params2 = (ViewGroup.MarginLayoutParams) vLayonutParams;
                    } else {
                        params2 = null;
                    }
                    if (params2 != null) {
                        // Start margin 12 here, against 16 for the other statuses.
                        params2.setMarginStart(DimenUtils3.toPx(DpConverter2.toPx(12)));
                        params2.setMarginEnd(DimenUtils3.toPx(DpConverter2.toPx(8)));
                    }
                    ViewUtils5.setMarginParams(contentView, params2);
                }

                View touchView2 = viewHolder.touchView;
                if (touchView2 != null) {
                    touchView2.setPadding(DimenUtils3.toPx(DpConverter2.toPx(10)), DimenUtils3.toPx(DpConverter2.toPx(5)),
                            DimenUtils3.toPx(DpConverter2.toPx(0)), DimenUtils3.toPx(DpConverter2.toPx(5)));
                }
                break;

            default:
                break;
        }

        // Each branch clears listeners on some views and installs its own, since a recycled holder
        // may carry listeners from another status.
        switch (item.status) {
            case STATIC:
                // Static rows: the root is cleared and the content view takes touches through
                // QuickReplyClickListener with 0.
                ViewUtils5.setTouchListener(null, viewHolder.rootView);
                View view = viewHolder.contentView;
                if (view != null) {
                    ViewUtils5.setTouchListener(new QuickReplyClickListener(viewHolder, item, 0), view);
                }
                break;

            case INTERACTABLE:
                // Interactable rows clear the touch, content and header views so only the root
                // reacts, through QuickReplyClickListener with 1.
                View touchView = viewHolder.touchView;
                if (touchView != null) {
                    touchView.setOnTouchListener(null);
                }
                View interactContentView = viewHolder.contentView;
                if (interactContentView != null) {
                    ViewUtils5.setTouchListener(null, interactContentView);
                }
                View interactHeaderView = viewHolder.headerView;
                if (interactHeaderView != null) {
                    ViewUtils5.setTouchListener(null, interactHeaderView);
                }
                View rootView = viewHolder.rootView;
                if (rootView != null) {
                    ViewUtils5.setTouchListener(new QuickReplyClickListener(viewHolder, item, 1), rootView);
                }
                break;

            case DRAGGABLE:
                View rootView1 = viewHolder.rootView;
                if (rootView1 != null) {
                    ViewUtils5.setTouchListener(null, rootView1);
                }
                View dragTouchView = viewHolder.touchView;
                if (dragTouchView != null) {
                    // Draggable rows: the touch view gets ATListenerS430S0100000_8, the header
                    // gets QuickReplyClickListener with 2, and the root is cleared.
                    dragTouchView.setOnTouchListener(new ATListenerS430S0100000_8(viewHolder, 14));
                }
                View headerView = viewHolder.headerView;
                if (headerView != null) {
                    ViewUtils5.setTouchListener(new QuickReplyClickListener(viewHolder, item, 2), headerView);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View itemView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.ch0, parent, false);
        // The holder receives the current listener values; reassigning the fields later does not
        // reach holders already created.
        RecyclerView.ViewHolder holder = new QuickReplyViewHolder(itemView, eventListener, holderListener);

        // Any Throwable from tagging is swallowed, so tagging never stops holder creation.
        try {
            View view = holder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.createTag(parent));
            }
        } catch (Throwable ignored) {
        }

        // Records the hash of the parent that created the row.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        final boolean resultDefault = true;
        try {
            // An item view that already has a parent makes RecyclerView fail when it adds the row,
            // so this branch reports the case and detaches the view.
            ViewParent itemParent = holder.itemView.getParent();
            if (itemParent != null) {
                boolean result = resultDefault;
                try {
                    // The setting defaults to true, and an exception while reading it keeps true,
                    // so the repair runs unless the setting is explicitly false.
                    result = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", resultDefault);
                } catch (Exception ignored) {
                }
                if (result) {
                    final StringBuffer message = new StringBuffer();
                    // Message example: "onCreateViewHolder getParent() != null crash hook, holder
                    // app.ui.QuickReplyViewHolder parent <parent class> viewType 0".
                    message.append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(QuickReplyViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType);
                    ErrorReporter22.report(message.toString());

                    // The parent is read again, so a view that is no longer attached is left
                    // alone.
                    itemParent = holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, (ViewGroup) itemParent);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions here go to both ExceptionReporter and ErrorLogger3, and the holder is
            // still returned.
            ExceptionReporter.report(e);
            ErrorLogger3.report(e);
        }

        // Static CrashContext.holderName ends up holding the class of the most recently created
        // holder.
        CrashContext.holderName = QuickReplyViewHolder.class.getName();
        return holder;
    }
}
