/*
 * RecyclerView row holder for one effect in a search result list. The constructor finds the title,
 * posted and thumbnail views, may adjust the thumbnail's corners and clipping, styles the
 * use-effect button and sizes the thumbnail. reportExposure stores the row's position in the
 * search view model and launches DoExposeMobContinuation on the adapter's coroutine scope. That
 * coroutine reads the effect field when it runs.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.absetting.EffectIconWhiteOverlayBugfixKillSwitch;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectItemViewHolder3 extends RecyclerView.ViewHolder {
    public final EffectListAdapter7 adapter;
    /**
     * Effect currently shown in this row; the exposure coroutine reads it when it runs and logs
     * nothing while it is null.
     */
    public Effect effect;
    public final TuxTextView postedView;
    public final RoundedImageView4 thumbnailView;
    public final TuxTextView titleView;

    public EffectItemViewHolder3(EffectListAdapter7 effectListAdapter, View view) {
        super(view);
        this.adapter = effectListAdapter;
        this.titleView = (TuxTextView) this.itemView.findViewById(R.id.gig);
        this.postedView = (TuxTextView) this.itemView.findViewById(R.id.video_posted);
        RoundedImageView4 roundedImageView4 = (RoundedImageView4) this.itemView.findViewById(R.id.giu);
        // Corner radius and clip style change only while the kill switch reports enabled;
        // otherwise the thumbnail keeps its defaults.
        if (EffectIconWhiteOverlayBugfixKillSwitch.INSTANCE.isEnabled()) {
            roundedImageView4.whiteOverlayFixEnabled = true;
            // Read the corner radius as a Result; falls back to 8dp when the lookup fails.
            Object obj;
            try {
                obj = Float.valueOf(roundedImageView4.getContext().getResources().getDimension(R.dimen.b0));
                Result2.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                Result2.constructor_impl(obj);
            }
            Float f = (Float) (Result2.isFailure_impl(obj) ? null : obj);
            // isFailure_impl turns a caught lookup failure into a null f, and a null f selects the
            // 8dp value converted to pixels.
            roundedImageView4.setRectFRadius(f != null ? f.floatValue() : DimensionUtils2.toFloat(DpConverter2.dp2px(Integer.valueOf(8))));
            int defaultClipStyle = RoundedImageView4.DEFAULT_CLIP_STYLE;
            roundedImageView4.setClipStyle(1);
        }
        this.thumbnailView = roundedImageView4;
        View findViewById = this.itemView.findViewById(R.id.use_effect);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.zd;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dp2px(6);
        // The use-effect button gets a 6dp rounded background whose color comes from a theme
        // attribute resolved against the row's context.
        findViewById.setBackground(gradientDrawableBuilder.build(this.itemView.getContext()));
        // This runs after the kill-switch block, so the thumbnail is sized from R.dimen.b0 whether
        // or not the switch is enabled.
        SizeUtils2.applySize(this.thumbnailView, R.dimen.b0);
    }

    public final void reportExposure() {
        // getPosition can be negative, for example -1 when the row has no adapter position; the
        // check below clamps that to 0.
        int position = getPosition();
        // prepareExposure is called before the exposed position is stored.
        this.adapter.owner.getSearchViewModel().prepareExposure();
        int i = 0;
        if (position >= 0) {
            i = position;
        }
        this.adapter.owner.getSearchViewModel().setExposedPosition(i);
        EffectListAdapter7 effectListAdapter7 = this.adapter;
        // The coroutine receives the clamped position, so the logged impr_position is at least 1.
        CoroutineLauncher6.launch(effectListAdapter7.coroutineScope, null, null, new DoExposeMobContinuation(this, effectListAdapter7, i, null), 3);
    }
}
