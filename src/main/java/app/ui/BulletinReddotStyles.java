/*
 * Finds the BulletinRedDotStyle whose getValue matches the given Integer by scanning the entries
 * in order, and falls back to BULLETIN_REDDOT_STYLE_NONE for null or unmatched input.
 */
package app.ui;

public final class BulletinReddotStyles {
    public static BulletinRedDotStyle fromValue(Integer value) {

        BulletinRedDotStyle result = null;

        for (BulletinRedDotStyle status : BulletinRedDotStyle.getEntries()) {

            if (value != null && status.getValue() == value) {

                result = status;

                break;

            }

        }

        return result != null ? result : BulletinRedDotStyle.BULLETIN_REDDOT_STYLE_NONE;

    }
}
