/*
 * Bound callable reference that takes no arguments and looks up the drawer state ability
 * registered in the scope of the captured fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.game.chatroom.drawer.category.GameDrawerCategoryFragment;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IGameDrawerStateAbilityV2;

import kotlin.jvm.functions.Function0;

public final class BottomFeedStateAbilityGetter extends CallableRef implements Function0 {
    public BottomFeedStateAbilityGetter(GameDrawerCategoryFragment gameDrawerCategoryFragment) {
        super(0, gameDrawerCategoryFragment, GameDrawerCategoryFragment.class, "getBottomFeedStateAbility",
                "getBottomFeedStateAbility()Lcom/bytedance/android/livesdk/comp/api/game/watch/drawer/IGameDrawerBottomFeed;",
                0);
    }

    @Override
    public final Object invoke() {
        Fragment receiver = (Fragment) this.receiver;
        // The receiver stored by super is the fragment; the lookup uses its fragment scope and
        // passes null for the remaining arguments.
        return AbilityLookup.get(AbilityScopes.ofFragment(receiver, null), IGameDrawerStateAbilityV2.class, null);
    }
}
