/*
 * Rebuilds an AIGCTemplateModel from a Parcel by reading a single string and then a string list,
 * and makes typed arrays for it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.template.AIGCTemplateModel;

import java.util.ArrayList;

public final class AigcTemplateModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The route string is read before the URL list, so whatever writes this parcel must keep
        // that order.
        String route = in.readString();
        ArrayList urlList = in.createStringArrayList();
        return new AIGCTemplateModel(route, urlList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AIGCTemplateModel[size];
    }
}
