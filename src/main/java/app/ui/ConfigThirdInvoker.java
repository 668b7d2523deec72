/*
 * Resolves the holder's config and invokes its searchTreeEntry provider on each call when one is
 * present; a null provider makes invoke return null rather than throw.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigThirdInvoker extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ConfigThirdInvoker(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Function0<SearchTreeEntry> searchTreeEntry = AssemVmLazyFactory.getHolder(this.holder).searchTreeEntry;
        return searchTreeEntry != null ? searchTreeEntry.invoke() : null;
    }
}
