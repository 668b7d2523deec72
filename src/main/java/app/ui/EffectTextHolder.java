/*
 * Effect holder that sends each click either to the base click handling or to an
 * EffectClickListener4, chosen by the effect type and CompactLayoutSwitch. The listener is built
 * once in the constructor from this holder, the controller and 2. The holder also keeps a video
 * context and a three-argument click callback.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;

public final class EffectTextHolder extends BaseEffectHolder {
    public final ThreeArgCallback<Effect, Integer, Integer, Unit> clickCallback;
    public final EffectClickListener4 clickListener;
    public final ShortVideoContext context;

    public EffectTextHolder(View itemView, StickerDownloadView downloadView, StickerController2 controller, EffectRepository8 repository, EffectDataSource<Effect> dataSource, ShortVideoContext context2, ThreeArgCallback<? super Effect, ? super Integer, ? super Integer, Unit> clickCallback2) {
        super(itemView, downloadView, controller, repository, dataSource);
        this.context = context2;
        // Unchecked cast narrows the wildcard callback type to the stored field type.
        this.clickCallback = (ThreeArgCallback<Effect, Integer, Integer, Unit>) clickCallback2;
        this.clickListener = new EffectClickListener4(this, controller, 2);
    }

    @Override
    public final void onClick(View view) {
        Effect data = this.data;
        // Ignores clicks before binding, or once the holder is detached from the adapter (position
        // -1, RecyclerView.NO_POSITION).
        if (data == null || -1 == getAdapterPosition()) {
            return;
        }
        // Non-default effects always run the base click first, whatever the switch says.
        if (!EffectTypeUtil.isDefault(data)) {
            super.onClick(view);
        }
        // With the switch off, the click listener runs. With it on, the base click runs for
        // default effects, since non-default effects have already run it above.
        if (!CompactLayoutSwitch.isEnabled()) {
            clickListener.onClick(view);
        } else if (EffectTypeUtil.isDefault(data)) {
            super.onClick(view);
        }
    }
}
