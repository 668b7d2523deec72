/*
 * Zero-argument function that returns whatever TranslationKevaServiceImpl.getInstance provides
 * each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.service.TranslationKevaServiceImpl;

import kotlin.jvm.functions.Function0;

public final class KevaServiceFactory extends LambdaBase implements Function0<Object> {
    public KevaServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return TranslationKevaServiceImpl.getInstance();
    }
}
