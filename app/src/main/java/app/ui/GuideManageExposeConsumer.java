/*
 * Provides a shared consumer whose accept ignores its argument and only opens and then closes one
 * trace section.
 */
package app.ui;

public final class GuideManageExposeConsumer<T> implements Consumer2 {
    public static final GuideManageExposeConsumer INSTANCE = new GuideManageExposeConsumer<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("ApplyGuideManageMoreAbilityImpl@b43e.onExpose$1$1$2");
        TraceLogger.end("ApplyGuideManageMoreAbilityImpl@b43e.onExpose$1$1$2");
    }
}
