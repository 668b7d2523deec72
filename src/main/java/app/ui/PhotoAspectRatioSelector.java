/*
 * Builds display entries for a list of images at a fixed width, then picks the entries with the
 * smallest and the largest aspect ratio. Each item's ratio falls back to 1 when it is not
 * positive, and its height is the width divided by that ratio, with a minimum of 1. The result
 * bundles the built list with both extremes, and an empty input gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PhotoAspectRatioSelector {
    /**
     * The list is raw; each element is cast to SingleImageData as it is read.
     */
    public static final PhotoImageInfo selectAspectRatioExtremes(int photoShowWidth, List list) {
        if (list.isEmpty()) {
            return null;
        }
        ArrayList<PhotoModeImage> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            float ratio = 1.0f;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            int i2 = i + 1;
            // The position counter becomes each entry's index; this check guards against the count
            // wrapping past the int range.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
            }
            Float imageRatio = ((SingleImageData) next).getImageRatio();
            // Unboxing here requires getImageRatio to return a non-null value.
            float imageRatio2 = imageRatio;
            int length = 1;
            if (imageRatio2 > 0.0f) {
                ratio = imageRatio;
            }
            // Height is truncated: width 1080 at ratio 0.75 gives 1440, a non-positive ratio gives
            // 1080, and width 0 gives 0, which is raised to 1.
            int i3 = (int) (photoShowWidth / ratio);
            if (i3 >= 1) {
                length = i3;
            }
            // Each entry stores the width, the computed height, the ratio and its source position.
            arrayList.add(new PhotoModeImage(null, photoShowWidth, length, Float.valueOf(ratio), null, i));
            i = i2;
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        // Image with the smallest aspect ratio
        Iterator<PhotoModeImage> it2 = arrayList.iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        Object obj = it2.next();
        if (it2.hasNext()) {
            Float f2 = ((PhotoModeImage) obj).aspectRatio;
            float fFloatValue = f2 != null ? f2.floatValue() : 1.0f;
            do {
                Object obj3 = it2.next();
                PhotoModeImage photoModeImage = (PhotoModeImage) obj3;
                Float f3 = photoModeImage.aspectRatio;
                float fFloatValue2 = f3 != null ? f3.floatValue() : 1.0f;
                // A strict comparison keeps the earliest of equal minima; a null ratio counts as
                // 1. For ratios 0.5, 2.0, 0.5 the entry at position 0 wins.
                if (Float.compare(fFloatValue, fFloatValue2) > 0) {
                    obj = obj3;
                    fFloatValue = fFloatValue2;
                }
            } while (it2.hasNext());
        }
        PhotoModeImage photoModeImage2 = (PhotoModeImage) obj;
        // Image with the largest aspect ratio
        Iterator<PhotoModeImage> it3 = arrayList.iterator();
        if (!it3.hasNext()) {
            throw new NoSuchElementException();
        }
        Object obj2 = it3.next();
        if (it3.hasNext()) {
            Float f4 = ((PhotoModeImage) obj2).aspectRatio;
            float fFloatValue3 = f4 != null ? f4.floatValue() : 1.0f;
            do {
                Object obj4 = it3.next();
                PhotoModeImage photoModeImage3 = (PhotoModeImage) obj4;
                Float f5 = photoModeImage3.aspectRatio;
                float fFloatValue4 = f5 != null ? f5.floatValue() : 1.0f;
                // The same scan for the maximum keeps the earliest of equal maxima; for ratios
                // 0.5, 2.0, 0.5 the entry at position 1 wins.
                if (Float.compare(fFloatValue3, fFloatValue4) < 0) {
                    obj2 = obj4;
                    fFloatValue3 = fFloatValue4;
                }
            } while (it3.hasNext());
        }
        PhotoModeImage photoModeImage4 = (PhotoModeImage) obj2;
        return new PhotoImageInfo(arrayList, photoModeImage2, photoModeImage4);
    }
}
