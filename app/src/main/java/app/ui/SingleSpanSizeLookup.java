package app.ui;

public final class SingleSpanSizeLookup extends SpanSizeLookup3 {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
