/*
 * Wraps one mutable string, which FansClubGuide reads as the text it reports.
 */
package app.ui;

public final class FansClubText {
    public String text;

    public FansClubText(String text) {
        this.text = text;
    }
}
