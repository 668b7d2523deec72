/*
 * Effect holder that turns a selection into a StickerSelectRequest with fixed string arguments.
 * buildEventParams fills a Bundle with an enter method, tab key, tab name and launch point for the
 * personal board. It then wraps the effect, the request type, this holder's bound position and the
 * holder itself into the request.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectImageViewHolder2 extends BaseEffectHolder {

    @Override
    public final StickerSelectRequest buildEventParams(int requestType, Effect effect) {
        Bundle args = new Bundle();

        ViewUtils5.putString("enter_method", "click_personal_board", args);
        ViewUtils5.putString("tab_key", "creator_detail", args);
        ViewUtils5.putString("tab_name", "creator_detail", args);

        ViewUtils5.putString("prop_launch_ui_point", "effect_panel", args);

        // position is -1 if this holder has never been bound.
        int idx = this.position;
        return new StickerSelectRequest<>(
                effect,
                requestType,
                idx,
                false,
                true,
                args,
                this,
                null,
                null,
                792
        );
    }

    public EffectImageViewHolder2(
            View itemView,
            StickerDownloadView downloadView,
            StickerController2 controller,
            EffectRepository8 repository,
            EffectDataSource<Effect> dataSource
    ) {
        super(itemView, downloadView, controller, repository, dataSource);
    }
}
