/*
 * Zero-argument function yielding a text key derived from the host captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageViewModelKey extends LambdaBase implements Function0 {
    public final AssemHost source;

    @Override
    public Object invoke() {
        // The key is "assem_" followed by the resolved name, and it is rebuilt on every call
        // rather than cached.
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("assem_").append(AssemNameResolver.resolve(source).getName()));
    }

    public PageViewModelKey(AssemHost assemHost) {
        super(0);
        this.source = assemHost;
    }
}
