/*
 * Rebuilds a RecommendDescRequestContent from a Parcel by reading a category string list, then the
 * origin text and recommended title, in that fixed order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.RecommendDescRequestContent;

import java.util.List;

public final class RecommendDescRequestContentCreator implements Parcelable.Creator<RecommendDescRequestContent> {
    @Override
    public final RecommendDescRequestContent createFromParcel(Parcel parcel) {
        // Returns null if a null list was written.
        List<String> categories = parcel.createStringArrayList();
        String originText = parcel.readString();
        String recommendTitle = parcel.readString();
        return new RecommendDescRequestContent(categories, originText, recommendTitle);
    }

    @Override
    public final RecommendDescRequestContent[] newArray(int size) {
        return new RecommendDescRequestContent[size];
    }
}
