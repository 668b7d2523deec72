/*
 * Function0 that lazily formats the message "<tree>, already existed in tree find provider key:
 * <key>".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderExistsLog extends LambdaBase implements Function0 {

    public final BridgeBaseWrapper tree;
    public final ProviderKey key;

    public ProviderExistsLog(final ProviderKey key, final BridgeBaseWrapper tree) {
        super(0);
        this.tree = tree;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        // The tree's toString leads the message, and the key is appended after the fixed text.
        final StringBuilder result = sb.append(this.tree).append(", already existed in tree find provider key: ");
        result.append(this.key);
        return StringBuilderUtils.build(result);
    }
}
