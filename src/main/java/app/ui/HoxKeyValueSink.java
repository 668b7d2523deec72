/*
 * KeyValueSink that runs a key and value through the hox instance before handing them to the base
 * writer; a null key skips that step.
 */
package app.ui;

import com.bytedance.hox.Hox;

public final class HoxKeyValueSink extends KeyValueSinkBase {
    public final Hox hox;

    public HoxKeyValueSink(Hox hox, KeyValueWriter writer) {
        super(writer);
        this.hox = hox;
    }

    @Override
    public final void put(String key, String value) {
        if (key == null) {
            super.put(key, value);
            return;
        }
        String obfuscatedKey = hox.obfuscate(key, false);
        // An empty hox result keeps the original key, and the value below is handled the same way;
        // for example, an empty result for key k still writes k.
        if (obfuscatedKey.length() != 0) {
            key = obfuscatedKey;
        }
        String obfuscatedValue = hox.obfuscate(value, false);
        if (obfuscatedValue.length() != 0) {
            value = obfuscatedValue;
        }
        super.put(key, value);
    }
}
