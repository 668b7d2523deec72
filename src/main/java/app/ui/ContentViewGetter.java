/*
 * A no-argument lambda that asks AbilityResolver for the scope of the captured
 * TranslationControlsAssem each time it is invoked; nothing is cached here, so every call resolves
 * again.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.ui.TranslationControlsAssem;

import kotlin.jvm.functions.Function0;

public final class ContentViewGetter extends LambdaBase implements Function0 {
    public final TranslationControlsAssem assem;

    @Override
    public final Object invoke() {
        return AbilityResolver.getScope(this.assem);
    }

    public ContentViewGetter(TranslationControlsAssem translationControlsAssem) {
        super(0);
        this.assem = translationControlsAssem;
    }
}
