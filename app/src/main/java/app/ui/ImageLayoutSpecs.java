/*
 * Static layout tables for image styles, keyed first by style (full_top, image_large, image_small,
 * icon) and then by display mode. sizeSpecs holds a Pair of width and height per entry and
 * paddingSpecs an ImagePadding2 per entry, built over the same keys so both can be read with one
 * style and mode. Both are filled once in the static initializer when the class is first used, and
 * each Kotlin mapOf result is read-only and keeps insertion order.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class ImageLayoutSpecs {
    /**
     * The first Pair value is -1 in every entry except icon/block, where both values come from 20.
     */
    public static final Map<String, Map<String, Pair<Integer, Integer>>> sizeSpecs;
    /**
     * Only the icon style has a block mode; asking another style for block returns null, so
     * callers must check the inner get.
     */
    public static final Map<String, Map<String, ImagePadding2>> paddingSpecs;

    static {
        // Example: sizeSpecs.get("image_large").get("dialog") is Pair(-1, value built from 163);
        // an unknown style makes the outer get return null.
        sizeSpecs = MapsKt.mapOf(new Pair[]{
                new Pair("full_top", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(144)))),
                        new Pair("dialog", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(184))))
                })),
                new Pair("image_large", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(179)))),
                        new Pair("dialog", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(163))))
                })),
                new Pair("image_small", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(112)))),
                        new Pair("dialog", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(124))))
                })),
                new Pair("icon", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(84)))),
                        new Pair("dialog", new Pair(-1, DimenUtils3.toPx(DpConverter.toDp(84)))),
                        new Pair("block", new Pair(DimenUtils3.toPx(DpConverter.toDp(20)), DimenUtils3.toPx(DpConverter.toDp(20))))
                }))
        });

        // Padding values are passed in the ImagePadding2 constructor's argument order; full_top
        // sets only the fourth from 16, and icon/block is all zeros.
        paddingSpecs = MapsKt.mapOf(new Pair[]{
                new Pair("full_top", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new ImagePadding2(0, 0, 0, DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))))),
                        new Pair("dialog", new ImagePadding2(0, 0, 0, DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16)))))
                })),
                new Pair("image_large", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new ImagePadding2(DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))),
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))),
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))),
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))))),
                        new Pair("dialog", new ImagePadding2(DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(1))),
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(24))),
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(1))),
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(20)))))
                })),
                new Pair("image_small", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new ImagePadding2(0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))),
                                0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))))),
                        new Pair("dialog", new ImagePadding2(0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(24))),
                                0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(20)))))
                })),
                new Pair("icon", MapsKt.mapOf(new Pair[]{
                        new Pair("fullscreen", new ImagePadding2(0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))),
                                0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))))),
                        new Pair("dialog", new ImagePadding2(0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(24))),
                                0,
                                DimenUtils3.toPx(DpConverter.toDp(Integer.valueOf(16))))),
                        new Pair("block", new ImagePadding2(0, 0, 0, 0))
                }))
        });
    }
}
