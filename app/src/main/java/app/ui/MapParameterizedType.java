/*
 * Represents a Type whose text is always "Map<>", and every instance of exactly this class counts
 * as equal to any other.
 */
package app.ui;

import java.lang.reflect.Type;
import java.util.Objects;

public final class MapParameterizedType implements Type {

    @Override
    public final String toString() {
        StringBuilderUtils.newBuilder()
                .append("Map<");
        return "Map<>";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null && MapParameterizedType.class == other.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Two null elements hash to (31 + 0) * 31 + 0 = 961, the same for every instance.
        return Objects.hash(null, null);
    }

}
