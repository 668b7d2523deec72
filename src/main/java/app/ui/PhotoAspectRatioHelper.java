/*
 * Maps an aspect ratio to a PhotoAspectType bucket and adds an ImageProcessor transformation for
 * that bucket to the request.
 */
package app.ui;

public final class PhotoAspectRatioHelper {

    public static void applyAspectRatio(ImageRequest5 request, float aspectRatio) {
        PhotoAspectType aspectType;
        // Uses exact float equality, so only the literals 1.1, 1.2, 1.3, 1.4, 1.5 and 2.0 match.
        // For example, 1.25 or 0.75 falls through to TYPE_1_1.
        if (aspectRatio == 1.1F) {
            aspectType = PhotoAspectType.TYPE_1_1;
        } else if (aspectRatio == 1.2F) {
            aspectType = PhotoAspectType.TYPE_1_2;
        } else if (aspectRatio == 1.3F) {
            aspectType = PhotoAspectType.TYPE_1_3;
        } else if (aspectRatio == 1.4F) {
            aspectType = PhotoAspectType.TYPE_1_4;
        } else if (aspectRatio == 1.5F) {
            aspectType = PhotoAspectType.TYPE_1_5;
        } else if (aspectRatio == 2.0F) {
            aspectType = PhotoAspectType.TYPE_2;
        } else {
            aspectType = PhotoAspectType.TYPE_1_1;
        }

        PhotoAspectType typeCopy = aspectType;
        request.addTransformation(new ImageProcessor(typeCopy));
    }
}
