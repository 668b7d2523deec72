/*
 * Immutable pairing of a string key with a StrategyPayload. Its toString renders "key:" then the
 * key, then " value:" then the payload's own toString.
 */
package app.ui;

public final class KeyValuePair3 {
    public final String key;
    public final StrategyPayload value;

    public KeyValuePair3(String str, StrategyPayload strategyPayload) {
        this.key = str;
        this.value = strategyPayload;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("key:");
        newBuilder.append(this.key);
        newBuilder.append(" value:");
        // append(Object) writes "null" for a null payload rather than throwing.
        newBuilder.append(this.value);
        return StringBuilderUtils.build(newBuilder);
    }
}
