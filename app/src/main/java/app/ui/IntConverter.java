/*
 * Converts a resource type to an int: the enum ordinal first, then a Number's intValue, otherwise
 * Integer.MAX_VALUE.
 */
package app.ui;

public final class IntConverter {
    public static final int toInt(ResourceType3 resourceType) {
        if (resourceType instanceof Enum) {
            return resourceType.ordinal();
        }
        Object value = resourceType;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.MAX_VALUE;
    }
}
