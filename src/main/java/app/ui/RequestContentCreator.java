/*
 * Rebuilds an AI rewrite RequestContent from a Parcel in a fixed order: a category id list, a
 * description CharSequence, then the prompt type, scenario and ad detail strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.RequestContent;

import java.util.List;

public final class RequestContentCreator implements Parcelable.Creator<RequestContent> {
    @Override
    public final RequestContent createFromParcel(Parcel parcel) {
        List<String> categoryIds = parcel.createStringArrayList();
        // TextUtils' CharSequence creator keeps supported spans, so the writer must use
        // TextUtils.writeToParcel for this field.
        CharSequence description = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        String promptType = parcel.readString();
        String scenario = parcel.readString();
        String adDetailInfo = parcel.readString();
        return new RequestContent(categoryIds, description, promptType, scenario, adDetailInfo);
    }

    @Override
    public final RequestContent[] newArray(int size) {
        return new RequestContent[size];
    }
}
