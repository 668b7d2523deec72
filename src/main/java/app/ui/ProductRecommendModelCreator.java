/*
 * Rebuilds a ProductRecommendModel from a parcel by reading a string and then a string list, in
 * the order they were written. newArray supplies arrays of the requested length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.product.ProductRecommendModel;

public final class ProductRecommendModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ProductRecommendModel(parcel.readString(), parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProductRecommendModel[i];
    }
}
