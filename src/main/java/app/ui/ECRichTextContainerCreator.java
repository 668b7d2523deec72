/*
 * Unmarshals a rich-text container from a parcel and allocates typed arrays of it for array
 * unmarshalling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextContainer;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Spacing;

public final class ECRichTextContainerCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Reads the rich text first, then two Spacing values, each preceded by an int flag where 0
        // means null and no Spacing is read.
        return new ECRichTextContainer((ECRichText) parcel.readParcelable(ECRichTextContainer.class.getClassLoader()), (Spacing) (parcel.readInt() == 0 ? null : Spacing.CREATOR.createFromParcel(parcel)), (Spacing) (parcel.readInt() == 0 ? null : Spacing.CREATOR.createFromParcel(parcel)));
    }

    public final Object[] newArray(int i) {
        return new ECRichTextContainer[i];
    }
}
