/*
 * Zero-argument Kotlin function that builds a new QuickMentionPageListener, bound to the captured
 * QuickMentionLogicComponent, on every invocation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent;

import kotlin.jvm.functions.Function0;

public final class QuickMentionListenerFactory extends LambdaBase implements Function0<QuickMentionPageListener> {
    public final QuickMentionLogicComponent component;

    public QuickMentionListenerFactory(QuickMentionLogicComponent component) {
        // Arity 0 passed to LambdaBase matches the Function0 interface.
        super(0);
        this.component = component;
    }

    @Override
    public final QuickMentionPageListener invoke() {
        return new QuickMentionPageListener(component);
    }
}
