/*
 * Contract for card objects that can be bound to a View and that expose their assem card and their
 * GameDetailMixPageHostView host.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.AbsBaseAssemMixCard;

public interface MixCardHost {
    void bindView(View view);

    AbsBaseAssemMixCard getAssemCard();

    GameDetailMixPageHostView getHost();
}
