/*
 * A row holder for a MixModeMatchTips item; bind writes the tip's content into the title view and
 * wires a click listener on the icon.
 */
package app.ui;

import app.lambda.ViewClickListener;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteGuideViewHolder extends EoyBaseViewHolder<MixModeMatchTips> {
    /**
     * Supplied by the delegate and shared by every holder it creates.
     */
    public final Function0<Unit> onClick;
    public final LiveIconView iconView;
    public final ScalableTextView2 titleView;

    public InviteGuideViewHolder(View view, Function0<Unit> function0) {
        super(view);
        this.onClick = function0;
        this.iconView = (LiveIconView) view.findViewById(R.id.nih);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.nig);
    }

    @Override
    public final void bind(int i, Object obj) {
        MixModeMatchTips mixModeMatchTips = (MixModeMatchTips) obj;
        // The text is set on every bind, so a recycled holder always shows the tip it is currently
        // bound to.
        this.titleView.setText(mixModeMatchTips.content);
        ViewUtils5.bindClick(this.iconView, new ViewClickListener(this, 201));
    }
}
