/*
 * Effect cell holder with slots for an auto-play controller and a placeholder time, both null at
 * creation.
 */
package app.ui;

import android.view.View;

public final class EffectPlaceholderViewHolder extends EffectViewHolder2 {
    public AutoPlayController2 autoPlayController;
    public Long placeholderTime;

    public EffectPlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
