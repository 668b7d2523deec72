/*
 * LinearLayout that inflates layout aky into itself when it is built, then reaches its child views
 * through lazy getters. Each getter returns its public field; when the field is null, it finds the
 * child by id and caches it. The setters overwrite that cache directly. setListener reports the
 * call through DebugLogger4 and then stores the listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * PDP 的 lock-up 徽章视图，包含文本、图标和箭头
 */
public final class LockUpBadgeView extends LinearLayout {

    /**
     * Cached child views, null until a getter finds them or a setter assigns them; all four are
     * public, so outside code can replace them as well.
     */
    public LinearLayout badgeLayout;
    public SmartImageView badgeIcon;
    public SmartImageView badgeChevron;
    public TuxTextView badgeText;
    public LockUpBadgeListener listener;

    /**
     * On the first call, finds the chevron by id e6h. If no view has that id, findViewById gives
     * null, nothing is cached, and every later call searches again. A view of another type throws
     * ClassCastException.
     */
    public final SmartImageView getCommerceLockUpBadgeChevronFromXml() {
        View view = this.badgeChevron;
        if (view == null) {
            view = this.findViewById(R.id.e6h);
            this.badgeChevron = (SmartImageView)view;
        }
        return (SmartImageView) view;
    }

    public final SmartImageView getCommerceLockUpBadgeIconFromXml() {
        View view = this.badgeIcon;
        if (view == null) {
            view = this.findViewById(R.id.e6i);
            this.badgeIcon = (SmartImageView)view;
        }
        return (SmartImageView) view;
    }

    public final LinearLayout getCommerceLockUpBadgeLlFromXml() {
        View view = this.badgeLayout;
        if (view == null) {
            view = this.findViewById(R.id.e6j);
            this.badgeLayout = (LinearLayout)view;
        }
        return (LinearLayout) view;
    }

    public final TuxTextView getCommerceLockUpBadgeTtvFromXml() {
        View view = this.badgeText;
        if (view == null) {
            view = this.findViewById(R.id.e6k);
            this.badgeText = (TuxTextView)view;
        }
        return (TuxTextView) view;
    }

    /**
     * The getters search by id within this view only, so they rely on this inflation having added
     * the children.
     */
    public LockUpBadgeView(Context context) {
        super(context, null, 0);
        ViewUtils5.inflateInto(
                ViewUtils5.getInflater(context),
                R.layout.aky,
                this,
                true
        );
    }

    /**
     * Setting a field to null makes the next getter look the view up by id again.
     */
    public final void setCommerceLockUpBadgeChevronFromXml(SmartImageView ecommerceLockUpBadgeChevronFromXml) {
        this.badgeChevron = ecommerceLockUpBadgeChevronFromXml;
    }

    public final void setCommerceLockUpBadgeIconFromXml(SmartImageView ecommerceLockUpBadgeIconFromXml) {
        this.badgeIcon = ecommerceLockUpBadgeIconFromXml;
    }

    public final void setCommerceLockUpBadgeLlFromXml(LinearLayout ecommerceLockUpBadgeLlFromXml) {
        this.badgeLayout = ecommerceLockUpBadgeLlFromXml;
    }

    public final void setCommerceLockUpBadgeTtvFromXml(TuxTextView ecommerceLockUpBadgeTtvFromXml) {
        this.badgeText = ecommerceLockUpBadgeTtvFromXml;
    }

    public final void setListener(LockUpBadgeListener lockUpBadgeListener) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "LockUpBadgeView", "setListener");
        this.listener = lockUpBadgeListener;
    }
}
