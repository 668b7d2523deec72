/*
 * Immutable holder of three strings, each set once by the constructor and read directly.
 */
package app.ui;

public final class BannerText {
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public BannerText(String firstText, String secondText, String thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
