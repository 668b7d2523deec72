/*
 * Turns a list of BulletinItemState entries into icon-and-label rows of a RecyclerView. The
 * adapter keeps its own copy of the items. _updateItems swaps that copy's contents and dispatches
 * a computed diff, so only changed rows rebind. Each bind picks one icon source, dims disabled
 * items, and shows or hides the label and badge. For certain item types it also attaches a press
 * animation, a one-time hint tooltip or an entrance component. createScaleSpring builds the spring
 * animations that PressFeedbackAnimator runs when an item is pressed.
 */
package app.ui;

import Y.ARunnableS26S0201000_21;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter5 extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list of rows; the field is final and _updateItems refills it in place, so
     * the list object never changes after construction.
     */
    public final List<BulletinItemState> items;

    // the duet layout bubble hint is tried only once per adapter
    public boolean canShowDuetHint = true;

    /**
     * 2 dp and 1 dp converted to pixels and rounded once, in the constructor; both serve as
     * icon-font padding in onBindViewHolder.
     */
    public final int padding2;
    public final int padding1;

    public ItemListAdapter5(List<? extends BulletinItemState> items) {

        // Copying into a new ArrayList means clear and addAll in _updateItems never touch the
        // caller's list.
        this.items = new ArrayList<>();

        this.items.addAll(items);

        this.padding2 = DimensionUtils2.roundToInt(DpConverter.dpToPx(2));

        this.padding1 = DimensionUtils2.roundToInt(DpConverter.dpToPx(1));
    }

    /**
     * Builds a spring on the given view property with stiffness 300 and damping ratio 0.594,
     * starting at defaultValue with zero velocity; value goes to the BubbleView5 constructor.
     * PressFeedbackAnimator calls it with (1.0, 0.9) for a press and (0.9, 1.0) for a release.
     */
    public static final BubbleView5 createScaleSpring(SmartImageView smartImageView,
                                 SpringConfig propertyLatestScale, float defaultValue, float value) {
        BubbleView5 animator = new BubbleView5(smartImageView, propertyLatestScale, value);
        animator.spring.setStiffness(300.0f);
        animator.spring.setDampingRatio(0.594f);

        animator.setStartValue(defaultValue);
        animator.velocity = 0.0f;
        return animator;
    }


    public final void _updateItems(List<? extends BulletinItemState> updateItems) {
        // Snapshot the old rows before clearing; without it the diff callback would compare the
        // new list with itself and find no changes.
        List<BulletinItemState> list = new ArrayList<>(this.items);

        this.items.clear();
        this.items.addAll(updateItems);

        TipDiffCallback callback = new TipDiffCallback(list, this.items);
        // The diff between the snapshot and the new contents reaches this adapter as row-level
        // notifications instead of a full refresh.
        ListResultFactory.calculateDiff(callback, true).dispatchUpdatesTo(this);
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BulletinItemState item = ListProtector.get(items, position);

        BulletinViewHolder2 bulletinViewHolder = (BulletinViewHolder2) holder;
        SmartImageView imageView = bulletinViewHolder.icon;

        // Type 1 rows get a new press animator on every bind, bound to this holder's icon, so it
        // always targets the view that currently shows the item.
        if (item.type == 1) {
            item.clickAnimator = new PressFeedbackAnimator(this, imageView);
        }

        // Icon source priority: a remote image URL first, then an icon font (-1 means none), then
        // the plain resource iconRes. When a URL is used, iconRes serves as the placeholder.
        if (item.imageUrl != null) {
            ImageUrlModel imageMeta = item.imageUrl;
            LightenImageRequestBuilder smartImageParams =
                ImageRequestFactory4.fromUrlModel(imageMeta);
            smartImageParams.placeholderRes = item.iconRes;
            smartImageParams.targetView = imageView;
            ViewUtils5.loadImage(smartImageParams);
        } else if (item.iconFont != -1) {
            // load (IconFont)

            ViewGroup.LayoutParams lp = imageView.getLayoutParams();

            int attrRes;
            // A color attribute of 0 means unset and falls back to the default attribute.
            if (item.iconColorAttr != 0) {
                attrRes = item.iconColorAttr;
            } else {
                attrRes = R.attr.e5;
            }

            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            // The glyph is inset from the view's laid-out size: 4 dp less in height, and 4 dp
            // (type 0) or 2 dp (other types) less in width. For example, a view 28 dp wide draws a
            // type-0 glyph 24 dp wide.
            iconDrawableBuilder.height = lp.height
                - DimensionUtils2.roundToInt(DpConverter.dpToPx(4));
            iconDrawableBuilder.width = lp.width
                - DimensionUtils2.roundToInt(DpConverter.dpToPx(item.type == 0 ? 4 : 2));
            iconDrawableBuilder.iconRes = item.iconFont;
            iconDrawableBuilder.tintColorAttr = attrRes;
            iconDrawableBuilder.autoMirror = true;
            Drawable iconDrawable = iconDrawableBuilder.build(imageView.getContext());
            imageView.setImageDrawable(iconDrawable);

            // Both branches set padding, because holders are recycled across item types. Type 0
            // passes 1 dp in the first and third slots and 2 dp in the second and fourth; other
            // types pass 2 dp in all four.
            if (item.type == 0) {
                RtlUtils4.updatePadding(
                    imageView,
                    padding1,
                    padding2,
                    padding1,
                    padding2,
                    16
                );
            } else {
                RtlUtils4.updatePadding(
                    imageView,
                    padding2,
                    padding2,
                    padding2,
                    padding2,
                    16
                );
            }

        } else {
            imageView.setImageResource(item.iconRes);
        }

        // Disabled items draw at half opacity: (int) (255 * 0.5f) = 127.
        int alpha = item.enabled
            ? 0xff
            : (int) (0xff * 0.5f);
        imageView.setImageAlpha(alpha);

        TextView textView = bulletinViewHolder.label;

        View holderView = holder.itemView;

        // 0.49803922 is 127/255, so a disabled label matches the icon's alpha of 127.
        float textAlpha = 0.49803922f;
        if (item.enabled) {
            textAlpha = 1.0f;
        }
        ViewUtils5.setAlpha(textAlpha, textView);

        // A text resource of 0 or less means no label: the TextView is gone (8) and the row has no
        // content description. Otherwise the same string becomes the row's content description for
        // accessibility.
        if (item.textRes <= 0) {
            ViewUtils5.setTextVisibility(textView,8);
            holderView.setContentDescription(null);
        } else {
            ViewUtils5.setTextVisibility(textView,0);
            textView.setText(item.textRes);
            holderView.setContentDescription(holderView.getContext().getText(item.textRes));
        }

        // The bind listener receives the icon only when the item asks for it and a listener is
        // set.
        if (item.shouldNotifyBind) {
            ToolbarViewListener onToolbarListener = item.bindListener;
            if (onToolbarListener != null) {
                onToolbarListener.onBind(imageView);
            }
        }


        // Type 6 rows may get a one-time tooltip anchored to the icon. The flag is cleared only
        // after an Activity is found, so a bind without one leaves the chance to a later bind. The
        // tooltip also requires the stored counter to be below 1, the icon to have a parent and
        // the activity not to be finishing.
        if (item.type == 6 && this.canShowDuetHint) {
            final View view = imageView;

            Activity activity = ActivityUtils2.findActivity(view.getContext());
            if (activity != null) {
                this.canShowDuetHint = false;
                int count = Accessor.INSTANCE.storage
                    .getInt("duet_layout_tool_bar_bubble_hint", 0);

                if (count < 1 && view.getParent() != null && !activity.isFinishing()) {
                    TooltipBuilder3 builder = new TooltipBuilder3(activity);
                    builder.params.anchorView = view;
                    builder.setText(R.string.hh6);

                    builder.params.duration = 5000L; // 5 seconds
                    builder.params.position = PopupPosition4.START;
                    Popup2 popup = builder.build();

                    // The popup is not shown here; it is passed, together with the activity, the
                    // counter read above and 1, to a runnable posted on the icon with a 500 ms
                    // delay.
                    HandlerHook.viewPostDelay(
                        view,
                        new ARunnableS26S0201000_21(activity, popup, count, 1),
                        500L
                    );
                }
            }
        }

        bulletinViewHolder = (BulletinViewHolder2) holder;

        int visibility;
        // The badge is visible (0) only when showBadge is set, and gone (8) otherwise, so a
        // recycled holder never keeps a badge from an earlier item.
        if (item.showBadge) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        ViewUtils5.setViewVisibility(bulletinViewHolder.badge, visibility);

        // Type 4 rows whose component is a BaseEntranceComponent let that component bind the item
        // into the holder's container.
        if (item.type == 4 && item.component instanceof BaseEntranceComponent) {
            BaseEntranceComponent entranceComponent = (BaseEntranceComponent) item.component;
            if (entranceComponent != null) {
                entranceComponent.bindItem(bulletinViewHolder.container, item);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row layout is inflated without attaching it to the parent; the new holder is given
        // this adapter and the inflated view.
        RecyclerView.ViewHolder viewHolder = new BulletinViewHolder2(
            this, ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.cdt, parent, false));
        // Any Throwable raised while tagging is swallowed, so this tag can never stop holder
        // creation.
        try {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
            }
        } catch (Throwable ignored) {
        }
        // The parent's hashCode is stored under a second tag on every created view.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // a freshly inflated item view should have no parent; detach it if it has one
            if (viewHolder.itemView.getParent() != null) {
                // The flag defaults to true and stays true if reading it throws, so detaching
                // happens unless the setting returns false.
                boolean crashHook = true;
                try {
                    crashHook = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (crashHook) {
                    // Holder class, parent class and view type are logged before the view is
                    // detached.
                    LifecycleErrorReporterAccessor.log(
                        new StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(BulletinViewHolder2.class.getName()).append(" parent ").
                            append(parent.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e) {
            // An exception during the check or the detach goes to both reporters, and the holder
            // is still returned.
            ExceptionReporter2.report(e);
            ErrorReporterAccessor.handle(e);
        }
        // Each creation overwrites this static field with the holder's class name.
        CrashContext.lastHolderName = BulletinViewHolder2.class.getName();
        return viewHolder;
    }
}
