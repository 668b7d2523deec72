/*
 * Finds the PhotoEnterFrom constant whose value equals a given code, returning FROM_UNKNOWN when
 * none does.
 */
package app.ui;

public final class PhotoEnterFromParser {

    public static PhotoEnterFrom findByValue(Integer code) {
        PhotoEnterFrom[] values = PhotoEnterFrom.values();
        PhotoEnterFrom matched = null;
        for (PhotoEnterFrom item : values) {
            boolean codeMatches;
            // A null code matches nothing and yields FROM_UNKNOWN; otherwise the first match in
            // declaration order wins.
            if (code == null) {
                codeMatches = false;
            } else {
                codeMatches = item.getValue() == code;
            }
            if (codeMatches) {
                matched = item;
                break;
            }
        }
        if (matched == null) {
            return PhotoEnterFrom.FROM_UNKNOWN;
        }
        return matched;
    }
}
