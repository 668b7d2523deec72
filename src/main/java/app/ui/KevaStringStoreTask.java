/*
 * Stores one string under a fixed key in the Keva store from DynamicOptionHelper.kevaLazy, reading
 * the value from the shared box only at invoke time.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KevaStringStoreTask extends LambdaBase implements Function0 {
    public final String key;
    public final ValueBox<String> valueBox;

    public KevaStringStoreTask(String key, ValueBox<String> valueBox) {
        super(0);
        this.key = key;
        this.valueBox = valueBox;
    }

    @Override
    public final Object invoke() {
        String storeKey = this.key;
        String value = (String) this.valueBox.element;
        // A null value is written as the marker "--KEVA_EMPTY_OBJECT--", so the key still gets an
        // entry.
        if (value == null) {
            ((Keva) DynamicOptionHelper.kevaLazy.getValue()).storeString(storeKey, "--KEVA_EMPTY_OBJECT--");
        } else {
            ((Keva) DynamicOptionHelper.kevaLazy.getValue()).storeString(storeKey, value);
        }
        return Unit.INSTANCE;
    }
}
