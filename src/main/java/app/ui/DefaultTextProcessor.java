/*
 * Turns text into a CardSpan by passing it to a four-argument callback. The callback also gets
 * three markdown settings taken from the render config.
 */
package app.ui;

import java.util.Map;

public final class DefaultTextProcessor implements TextProcessor {
    public final FourArgCallback<CharSequence, Boolean, Map<String, ?>, Boolean, CardSpan> invoker;
    public final RenderConfig3 config;

    @Override
    public CardSpan process(CharSequence text) {
        // The three settings are read from config.markdownInfo on each call, not stored at
        // construction.
        return invoker.invoke(
                text,
                config.markdownInfo.useNewSupStyle,
                config.markdownInfo.payloads,
                config.markdownInfo.enableHandleSupByTagHandler
        );
    }

    public DefaultTextProcessor(FourArgCallback<? super CharSequence, ? super Boolean, ? super Map<String, ?>, ? super Boolean, ? extends CardSpan> callback, RenderConfig3 config) {
        // An unchecked cast narrows the wildcard-typed callback to exact type arguments so invoke
        // accepts these arguments.
        this.invoker = (FourArgCallback<CharSequence, Boolean, Map<String, ?>, Boolean, CardSpan>) (FourArgCallback) callback;
        this.config = config;
    }
}
