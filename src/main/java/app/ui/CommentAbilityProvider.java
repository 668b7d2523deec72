/*
 * Lazy supplier that looks up IVideoCommentAbility in the ability scope of the captured
 * EdgeSpeedupAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCommentAbility;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;

import kotlin.jvm.functions.Function0;

public final class CommentAbilityProvider extends LambdaBase implements Function0 {

    public final EdgeSpeedupAssem assem;

    public CommentAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No result is cached here, so every invocation repeats the scope and ability lookup.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), IVideoCommentAbility.class, null);
    }
}
