/*
 * Shared stateless consumer: accept ignores its argument and only opens and closes one named trace
 * section.
 */
package app.ui;

public final class BrandViewConsumer<T> implements Consumer2 {
    public static final BrandViewConsumer INSTANCE = new BrandViewConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("StoryBrandView@9ac4.mode$2");
        TraceLogger.endSection("StoryBrandView@9ac4.mode$2");
    }
}
