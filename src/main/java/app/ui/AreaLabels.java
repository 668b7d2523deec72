/*
 * Turns integer area and location codes into fixed string labels, and returns "unavailable" for
 * any code that matches nothing.
 */
package app.ui;

public final class AreaLabels {
    public static final String getAreaLabel(int i) {
        // Area codes are compared with AreaType.getValue(), so the labels follow that enum's
        // values; the checks run in order and the first match wins.
        if (i == AreaType.SAME_AREA.getValue()) {
            return "same_area";
        }
        if (i == AreaType.ON_TRIP.getValue()) {
            return "on_trip";
        }
        return i == AreaType.DIFF_AREA.getValue() ? "diff_area" : "unavailable";
    }

    public static final String getLocationLabel(int i) {
        // Only codes 1 to 5 have labels, so 0, negative numbers and anything above 5 all give
        // "unavailable".
        if (i == 1) {
            return "city_center";
        }
        if (i == 2) {
            return "from_you";
        }
        if (i == 3) {
            return "landmark";
        }
        if (i == 4) {
            return "from_landmark";
        }
        return i != 5 ? "unavailable" : "from_you_landmark";
    }
}
