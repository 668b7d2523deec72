/*
 * Shortens a strategy name to a short tag; null maps to "df" just like "default", and any unlisted
 * name, including a different letter case such as "Manual", maps to "x".
 */
package app.ui;

public final class StrategyTag {
    public static String shortTag(String raw) {
        if (raw == null)
            return "df";
        switch (raw) {
            case "business":
                return "bs";
            case "probe":
                return "pb";
            case "gearshift":
                return "gs";
            case "manual":
                return "ml";
            case "default":
                return "df";
            default:
                return "x";
        }
    }
}
