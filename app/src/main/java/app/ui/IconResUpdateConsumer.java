/*
 * A consumer that ignores its argument; each call only opens and then closes one named trace
 * section, so it records an empty span.
 */
package app.ui;

public final class IconResUpdateConsumer<T> implements Consumer2 {
    public static final IconResUpdateConsumer INSTANCE = new IconResUpdateConsumer();

    @Override
    public void accept(Object t) {
        TraceSection.begin("BoardChildViewNew@e50f.updateIconRes$4");
        TraceSection.end("BoardChildViewNew@e50f.updateIconRes$4");
    }
}
