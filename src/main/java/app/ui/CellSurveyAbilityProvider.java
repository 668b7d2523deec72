/*
 * Lazy supplier that looks up CellSurveyComponentAbility in the ability scope of the captured
 * EdgeSpeedupAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;
import com.ss.android.ugc.feed.platform.cell.component.survey.CellSurveyComponentAbility;

import kotlin.jvm.functions.Function0;

public final class CellSurveyAbilityProvider extends LambdaBase implements Function0 {

    public final EdgeSpeedupAssem assem;

    public CellSurveyAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Scope and ability are resolved anew on each call, so any caching is left to the caller.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), CellSurveyComponentAbility.class, null);
    }
}
