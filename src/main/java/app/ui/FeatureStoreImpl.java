/*
 * Keeps numeric features as strings in a Keva store: addFeature adds onto the stored number and
 * writes the sum back, setFeature overwrites or erases; a true flag makes addFeature skip values
 * at or below zero and setFeature skip negatives.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class FeatureStoreImpl implements FeatureStore {

    public final Keva keva;

    public FeatureStoreImpl(Keva keva) {
        this.keva = keva;
    }

    @Override
    public final Number addFeature(String key, Number value, boolean negate) {
        float total;
        if (value == null) {
            return ValueConverter.toNumber(this.keva.getString(key, null));
        } else if (negate && value.floatValue() <= 0.0f) {
            return ValueConverter.toNumber(this.keva.getString(key, null));
        }

        Number old = ValueConverter.toNumber(this.keva.getString(key, null));
        // When no stored number comes back, the total is the new value alone.
        if (old != null) {
            total = old.floatValue() + value.floatValue();
        } else {
            total = value.floatValue();
        }

        this.keva.storeString(key, String.valueOf(total));
        return Float.valueOf(total);

    }


    @Override
    public final void setFeature(String key, Number value, boolean update) {

        if (value != null) {

            if (update && value.floatValue() < 0.0f) {
                return;
            }
            this.keva.storeString(key, String.valueOf(value.floatValue()));
        } else {
            this.keva.erase(key);
        }
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("FeatureInfo(kevaMap=");
        stringBuilder.append(this.keva.getAll());
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
