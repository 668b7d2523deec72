/*
 * Each invoke resolves the ability scope of the stored assem through AbilityRegistry. It returns
 * the InteractAreaCommonAbility found there, passing null as the lookup's third argument. Nothing
 * is cached between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class CommonAbilityProvider extends LambdaBase implements Function0 {
    public final VideoAuthorInfoRelationAssem assem;

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), InteractAreaCommonAbility.class, null);
    }

    public CommonAbilityProvider(VideoAuthorInfoRelationAssem assem) {
        super(0);
        this.assem = assem;
    }
}
