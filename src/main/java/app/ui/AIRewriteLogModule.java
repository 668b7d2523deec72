/*
 * Provides one shared log tag named AIRewrite at the default publish level.
 */
package app.ui;

public final class AIRewriteLogModule extends LogTag12 {
    public static final AIRewriteLogModule INSTANCE = new AIRewriteLogModule();

    public AIRewriteLogModule() {
        super("AIRewrite", PublishLogTag.DEFAULT_LEVEL);
    }
}
