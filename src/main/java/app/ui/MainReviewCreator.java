/*
 * Rebuilds a main-review object from a parcel, reading fields strictly in write order: four
 * strings, an optional append review, a string, an optional Boolean, three optional lists, then
 * three trailing strings. Any change on the writing side must be mirrored here, or every later
 * read shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewAspectItem;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia;

import java.util.ArrayList;

public final class MainReviewCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        String readString = source.readString();
        String readString2 = source.readString();
        String readString3 = source.readString();
        String readString4 = source.readString();
        // Zero means no append review was written; any other value means its fields follow
        // immediately.
        int elements = source.readInt();
        ReviewItemStruct.AppendReview appendReview4 =
                (elements == 0)
                        ? null
                        : (ReviewItemStruct.AppendReview)
                                ReviewItemStruct.AppendReview.CREATOR.createFromParcel(source);
        String readString5 = source.readString();
        // Two ints encode a nullable Boolean. A zero marker gives null without reading a second
        // int; otherwise the second int gives true when it is nonzero.
        Boolean flag = (source.readInt() == 0)
                ? null
                : (source.readInt() != 0 ? Boolean.TRUE : Boolean.FALSE);

        // Each list uses the same layout: a presence flag, a size, then that many entries. An
        // absent list stays null.
        ArrayList displayTexts = null;
        if (source.readInt() != 0) {
            int size = source.readInt();
            displayTexts = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                displayTexts.add(ReviewItemStruct.DisplayReviewText.CREATOR.createFromParcel(source));
            }
        }

        ArrayList aspects = null;
        if (source.readInt() != 0) {
            int size = source.readInt();
            aspects = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                aspects.add(ReviewAspectItem.CREATOR.createFromParcel(source));
            }
        }

        ArrayList medias = null;
        if (source.readInt() != 0) {
            int size = source.readInt();
            medias = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                medias.add(ReviewMedia.CREATOR.createFromParcel(source));
            }
        }

        // The last three strings are read inside the argument list. Java evaluates arguments left
        // to right, so they are read after the media list.
        return new ReviewItemStruct.MainReview(
                readString,
                readString2,
                readString3,
                readString4,
                appendReview4,
                readString5,
                flag,
                displayTexts,
                aspects,
                medias,
                source.readString(),
                source.readString(),
                source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewItemStruct.MainReview[size];
    }
}
