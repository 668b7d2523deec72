/*
 * Bound function that looks up the mix-category ability for the fragment it was built with, each
 * time it is invoked. The constructor hands the fragment to the base as its receiver. invoke casts
 * it back to Fragment, derives an ability scope from it and asks the registry for the
 * IMixCategoryAbility entry, so the result reflects what is registered at call time.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.game.chatroom.drawer.category.GameDrawerCategoryFragment;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IMixCategoryAbility;

import kotlin.jvm.functions.Function0;

public final class MixCategoryAbilityGetter extends FunctionReferenceBase implements Function0 {
    public MixCategoryAbilityGetter(GameDrawerCategoryFragment fragment) {
        super(0, fragment, GameDrawerCategoryFragment.class, "getMixCategoryAbility", "getMixCategoryAbility()Lcom/bytedance/android/livesdk/game/chatroom/drawer/category/ability/IMixCategoryAbility;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = (Fragment) this.receiver;
        return AbilityRegistry.getAbility(AbilityScopeHelper.fromFragment(fragment, null), IMixCategoryAbility.class, null);
    }
}
