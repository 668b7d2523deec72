package app.ui;

/**
 * Every position takes exactly one span, whatever the grid's span count.
 */
public final class LoadingSpanSizeLookup extends SpanSizeLookup3 {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
