package app.ui;

/** Hash codes of primitive values for data classes' hashCode, as the boxed types give them. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int ofBoolean(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int booleanHash(boolean value) {
        return ofBoolean(value);
    }

    public static int hashBoolean(boolean value) {
        return ofBoolean(value);
    }

    public static int ofLong(long value) {
        return Long.hashCode(value);
    }

    public static int hashLong(long value) {
        return ofLong(value);
    }

    public static int longHash(long value) {
        return ofLong(value);
    }

    public static int hashDouble(double value) {
        return Double.hashCode(value);
    }
}
