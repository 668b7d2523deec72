/*
 * Lists what a photo swap component needs from its host: the host view, a swap controller, and the
 * animation and photo-click abilities.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility;

public interface PhotoSwapAssemHost {
    PhotoSwapAnimationAbility getAnimationAbility();

    View getHostView();

    MessageListPhotoClickAbility getPhotoClickAbility();

    SwapController getSwapController();
}
