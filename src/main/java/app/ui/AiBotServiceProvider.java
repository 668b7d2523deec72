/*
 * A supplier whose invoke returns whatever ConfigManager3.getService10 yields;
 * AlveVexServiceAdapter wraps it in memberRepoLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * AlveVexServiceAdapter casts this value to MentionRepository.
 */
public final class AiBotServiceProvider extends Lambda implements Function0 {
    public AiBotServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ConfigManager3.getService10();
    }
}
