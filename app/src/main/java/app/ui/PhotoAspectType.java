/*
 * Seven aspect-ratio buckets; PhotoAspectRatioHelper maps a float ratio to one for ImageProcessor.
 */
package app.ui;

public enum PhotoAspectType {
    TYPE_1_1,
    TYPE_1_2,
    TYPE_1_3,
    TYPE_1_4,
    TYPE_1_5,
    TYPE_2,
    TYPE_ALL;

    private PhotoAspectType() {

    }
}
