/*
 * Shared singleton consumer whose accept ignores its argument and only opens and then closes one
 * trace section under a fixed label.
 */
package app.ui;

public final class BindNegativeButtonConsumer<T> implements Consumer2
{
    public static final BindNegativeButtonConsumer INSTANCE;

    @Override
    public final void accept(Object o)
    {
        TraceLogger.begin("LinkNoticeBottomBlock@7f8c.bindNegativeButton$1$1$2");
        TraceLogger.end("LinkNoticeBottomBlock@7f8c.bindNegativeButton$1$1$2");
    }

    static
    {
        INSTANCE = new BindNegativeButtonConsumer();
    }
}
