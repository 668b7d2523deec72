/*
 * Rebuilds a ProductHighlight from a Parcel by reading a rich-text title, an optional background
 * colour, a string list and an icon string, in written order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductHighlight;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.List;

public final class ProductHighlightCreator implements Parcelable.Creator<ProductHighlight> {
    @Override
    public ProductHighlight createFromParcel(Parcel in) {
        ECRichText textRichTextTitle = (ECRichText) in.readParcelable(ProductHighlight.class.getClassLoader());
        CommonColor bgColor;
        if (in.readInt() == 0) {
            bgColor = null;
        } else {
            bgColor = CommonColor.CREATOR.createFromParcel(in);
        }
        // createStringArrayList reads the list's own length prefix, so no separate presence flag
        // is read before it, unlike the colour above.
        List<String> textPlainSellingPointList = in.createStringArrayList();
        String leftIcon = in.readString();
        return new ProductHighlight(textRichTextTitle, bgColor, textPlainSellingPointList, leftIcon);
    }

    @Override
    public ProductHighlight[] newArray(int size) {
        return new ProductHighlight[size];
    }
}
