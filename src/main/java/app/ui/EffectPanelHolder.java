/*
 * View holder for Effect items that keeps a StickerController2 and takes all binding from
 * BaseViewHolder13, adding no behavior of its own.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectPanelHolder extends BaseViewHolder13<Effect> {
    public final StickerController2 controller;

    public EffectPanelHolder(View itemView, StickerController2 controller) {
        super(itemView);
        this.controller = controller;
    }
}
