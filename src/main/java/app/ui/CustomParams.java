/*
 * Feature record holding two parameter maps, a flat group and a custom group, which merge takes
 * over from another CustomParams.
 */
package app.ui;

import java.util.Map;

public final class CustomParams implements Feature2 {
    public Map<String, ? extends Object> flatGroup;
    public Map<String, ? extends Object> customGroup;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("flatGroup=");
        sb.append(this.flatGroup);
        sb.append("; customGroup=");
        sb.append(this.customGroup);
        return sb.toString();
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Takes over the other record's map references, nulls included, so both records then share the
     * same maps. Null input and any other type leave this record unchanged.
     */
    @Override
    public void merge(Feature2 file) {
        if (file != null && (file instanceof CustomParams)) {
            this.flatGroup = ((CustomParams) file).flatGroup;
            this.customGroup = ((CustomParams) file).customGroup;
        }
    }
}
