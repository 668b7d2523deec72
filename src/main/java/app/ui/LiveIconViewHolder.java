/*
 * View holder that binds an ActionItem11 to an icon, a label and a red-dot badge. bind casts the
 * untyped item and delegates to bindItem, which copies ids, icon, alpha, clickability, text and
 * color onto the views found in the constructor. Each view is skipped when its id is absent from
 * the layout. Icon clicks go through an ItemClickListener built with this holder.
 */
package app.ui;

import lambdas.ItemClickListener;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveIconViewHolder extends EoyBaseViewHolder<ActionItem11> {
    public final ItemActionListener5 callback;
    public final LiveIconView iconView;
    public final ScalableTextView2 textView;
    public final View redDotView;

    public LiveIconViewHolder(ItemActionListener5 callback, View view) {
        super(view);
        this.callback = callback;
        this.iconView = (LiveIconView)view.findViewById(R.id.ji4);
        this.textView = (ScalableTextView2)view.findViewById(R.id.text);
        this.redDotView = view.findViewById(R.id.jno);
    }

    @Override
    public final void bind(int position, Object object) {
        // Throws ClassCastException if the adapter passes anything other than an ActionItem11.
        this.bindItem((ActionItem11) object);
    }

    public final void bindItem(ActionItem11 item) {
        // itemView id
        this.itemView.setId(item.containerId);

        // Icon view configuration
        if (this.iconView != null) {
            // View ids come from the item, so each rebind may change them.
            this.iconView.setId(item.iconViewId);
            this.iconView.setIcon(item.icon);

            ViewUtils5.setIconListener(this.iconView, new ItemClickListener(this, this.iconView, 8));

            Drawable drawable = this.iconView.getDrawable();
            // iconAlpha is scaled by 255 and truncated, e.g. 0.5 gives 127.5 and then 127.
            if (drawable != null) {
                // sets alpha derived from float
                drawable.setAlpha((int)(255.0f * item.iconAlpha));
            }

            this.iconView.setClickable(item.isClickable);
        }

        // Red dot view configuration
        if (this.redDotView != null) {
            if (item.isRedDotVisible) {
                // bind red dot type when available
                RedDotType redDot = item.redDot;
                // With no type set, the dot is shown without updating its type.
                if (redDot != null) {
                    RedDotExtensionKt.LJFF(this.redDotView, null, null, redDot, null);
                }
                // show red dot
                ViewVisibility4.setVisibility(0, this.redDotView);
            } else {
                // hide red dot
                ViewHider.hide(this.redDotView);
            }
        }

        // Text view configuration
        if (this.textView != null) {
            // Gravity 1 is Gravity.CENTER_HORIZONTAL.
            this.textView.setGravity(1);
            this.textView.setId(item.textViewId);
            this.textView.setText(item.text);
            ViewUtils5.setTextColorRes(this.textView, item.textColor);
        }
    }
}
