/*
 * Represents a Type whose text is always "Set<>", and all instances of exactly this class are
 * equal to one another.
 */
package app.ui;

import java.lang.reflect.Type;
import java.util.Objects;

public final class SetParameterizedType implements Type {

    @Override
    public final String toString() {
        StringBuilderUtils.newBuilder()
                .append("Set<");
        return "Set<>";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null && SetParameterizedType.class == other.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // One null element hashes to 31, so every instance has hash code 31.
        return Objects.hash(new Object[]{null});
    }

}
