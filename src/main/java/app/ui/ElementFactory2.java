/*
 * Implements SpanFactory2 by wrapping the render context's value in a new ValueHolder8 on each
 * call.
 */
package app.ui;

public final class ElementFactory2 implements SpanFactory2 {
    @Override // app.ui.SpanFactory2
    public final Object create(RenderContext3 renderContext3, PropStore2 propStore2) {
        return new ValueHolder8(renderContext3.value);
    }
}
