/*
 * Immutable triple of strings; SlideInAnimatorListener2 displays secondText after the first slide
 * animation ends.
 */
package app.ui;

public final class PopupText {
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public PopupText(String firstText, String secondText, String thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
