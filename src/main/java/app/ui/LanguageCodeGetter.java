/*
 * Kotlin function object of arity one that maps a ContentLanguage to its language code;
 * PushSettingsApplier uses it when joining content languages into a string.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;

import kotlin.jvm.functions.Function1;

public final class LanguageCodeGetter extends LambdaBase implements Function1 {
    public LanguageCodeGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object contentLanguage) {
        return ((ContentLanguage) contentLanguage).getLanguageCode();
    }
}
