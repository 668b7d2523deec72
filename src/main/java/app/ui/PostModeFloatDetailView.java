/*
 * Is a sound view that takes its sound icon from the PostModeModel's getSoundIcon; the constructor
 * passes its arguments straight to PostModeSoundView.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.icon.TuxIconView;

public final class PostModeFloatDetailView extends PostModeSoundView {

    @Override
    public final TuxIconView getSoundIcon() {
        return getPostModeModel().getSoundIcon();
    }

    public PostModeFloatDetailView(Context context, PostModeModel postModeModel, PlayerManager playerManager) {
        super(context, postModeModel, playerManager);
    }
}
