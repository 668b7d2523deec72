/*
 * Function0 that formats a "start bind source" log line from the captured tree, key, data source
 * and class. The string is built only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BindSourceLog extends LambdaBase implements Function0 {

    public final BridgeBaseWrapper tree;
    public final ProviderKey key;
    public final DataSource2 data;
    public final Class clazz;

    public BindSourceLog(final BridgeBaseWrapper tree, final ProviderKey key, final DataSource2 data, final Class clazz) {
        super(0);
        this.tree = tree;
        this.key = key;
        this.data = data;
        this.clazz = clazz;
    }

    @Override
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("start bind source: ").append(this.tree);
        sb.append(", key: ").append(this.key);
        sb.append(", data: ").append(this.data);
        // With tree T, key K, data D and clazz Foo, the result is "start bind source: T, key: K,
        // data: D, clz: class Foo", each part being the value's toString.
        StringBuilder result = sb.append(", clz: ").append(this.clazz);
        return StringBuilderUtils.build(result);
    }
}
