/*
 * Turns the config's aspect ratio into a larger-over-smaller side factor: 4/3 for three-to-four,
 * 16/9 for nine-to-sixteen, and 1.0 for every other value.
 */
package app.ui;

public final class AspectRatioUtils2 {
    public static final double getAspectRatio(ChoosePhotoConfig choosePhotoConfig) {
        AspectRatio aspectRatio = choosePhotoConfig.aspectRatioProvider.get();
        switch (aspectRatio) {
            case THREE_TO_FOUR:
                return 1.3333333333333333d;
            case NINE_TO_SIXTEEN:
                return 1.7777777777777777d;
            default:
                return 1.0d;
        }
    }
}
