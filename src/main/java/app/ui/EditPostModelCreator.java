/*
 * Rebuilds an EditPostModel from a Parcel by reading each field in turn and passing them all to
 * the model's constructor. Parcel reads are positional, so this sequence must mirror the order in
 * which the values were written. Moving, adding or dropping one read shifts every later value into
 * the wrong field. A nullable value is preceded by an int flag where 0 means null. A list is
 * preceded by a flag and then an element count.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.AltTextChangeStatus;
import com.ss.android.ugc.aweme.creative.model.EditCapCutReuseModel;
import com.ss.android.ugc.aweme.creative.model.EditPostCheckResult;
import com.ss.android.ugc.aweme.creative.model.EditPostModel;
import com.ss.android.ugc.aweme.creative.model.poi.PoiPublishInfoModel;
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;
import com.ss.android.ugc.aweme.editpost.EditPostPermission;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiReTagInfo;
import com.ss.android.ugc.aweme.poi.UgcPoiTicketDetail;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;

public final class EditPostModelCreator implements Parcelable.Creator<EditPostModel> {
    @Override
    public EditPostModel createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        Integer i;
        EditPostCheckResult editPostCheckResult;
        EditCapCutReuseModel.MusicInfo musicInfo;
        PoiPublishInfoModel poiPublishInfoModel;
        ArrayList arrayList2;
        ArrayList arrayList3;
        ArrayList arrayList4;
        // Booleans travel as ints, and any nonzero value reads as true.
        boolean z = parcel.readInt() != 0;
        VideoUrlModel videoUrlModel = (VideoUrlModel) parcel.readSerializable();
        UrlModel urlModel = (UrlModel) parcel.readSerializable();
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) parcel.readSerializable();
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // Flag 0 gives a null list, distinct from an empty one. Otherwise a count follows, and
        // that many AVTextExtraStruct entries are decoded through their own creator. For example,
        // flag 1 and count 2 give a two-element list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i2 = 0; i2 != readInt; i2++) {
                arrayList.add(AVTextExtraStruct.CREATOR.createFromParcel(parcel));
            }
        }
        String readString3 = parcel.readString();
        UrlModel urlModel2 = (UrlModel) parcel.readSerializable();
        // Each optional parcelable is guarded by the same flag. When it is 0 the value stays null
        // and none of its data is read.
        if (parcel.readInt() == 0) {
            editPostCheckResult = null;
        } else {
            editPostCheckResult = EditPostCheckResult.CREATOR.createFromParcel(parcel);
        }
        long readLong = parcel.readLong();
        if (parcel.readInt() == 0) {
            musicInfo = null;
        } else {
            musicInfo = EditCapCutReuseModel.MusicInfo.CREATOR.createFromParcel(parcel);
        }
        UrlModel urlModel3 = (UrlModel) parcel.readSerializable();
        // Plain ints and the long are read with no flag, so each one always takes up its slot.
        int readInt2 = parcel.readInt();
        boolean z2 = parcel.readInt() != 0;
        int readInt3 = parcel.readInt();
        int readInt4 = parcel.readInt();
        EditPostPermission editPostPermission = (EditPostPermission) parcel.readSerializable();
        PoiData poiData = (PoiData) parcel.readSerializable();
        PoiData poiData2 = (PoiData) parcel.readSerializable();
        // A boxed Integer keeps null apart from 0: flag 0 gives null, and otherwise the next int
        // is boxed.
        if (parcel.readInt() == 0) {
            i = null;
        } else {
            i = Integer.valueOf(parcel.readInt());
        }
        String readString4 = parcel.readString();
        // This list and the two after it hold Serializable elements, read one by one after the
        // count.
        if (parcel.readInt() == 0) {
            arrayList2 = null;
        } else {
            int readInt5 = parcel.readInt();
            arrayList2 = new ArrayList(readInt5);
            for (int i3 = 0; i3 != readInt5; i3++) {
                arrayList2.add(parcel.readSerializable());
            }
        }
        String readString5 = parcel.readString();
        UrlModel urlModel4 = (UrlModel) parcel.readSerializable();
        // Read with no presence flag, unlike the other parcelables, so its data is consumed
        // unconditionally.
        AltTextChangeStatus createFromParcel = AltTextChangeStatus.CREATOR.createFromParcel(parcel);
        PoiReTagInfo poiReTagInfo = (PoiReTagInfo) parcel.readSerializable();
        if (parcel.readInt() == 0) {
            poiPublishInfoModel = null;
        } else {
            poiPublishInfoModel = PoiPublishInfoModel.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            arrayList3 = null;
        } else {
            int readInt6 = parcel.readInt();
            arrayList3 = new ArrayList(readInt6);
            for (int i4 = 0; i4 != readInt6; i4++) {
                arrayList3.add(parcel.readSerializable());
            }
        }
        if (parcel.readInt() == 0) {
            arrayList4 = null;
        } else {
            int readInt7 = parcel.readInt();
            arrayList4 = new ArrayList(readInt7);
            for (int i5 = 0; i5 != readInt7; i5++) {
                arrayList4.add(parcel.readSerializable());
            }
        }
        UgcPoiTicketDetail ugcPoiTicketDetail = (UgcPoiTicketDetail) parcel.readSerializable();
        // Arguments go in the order they were read, and the constructor's parameter order decides
        // which field each value ends up in.
        return new EditPostModel(z, videoUrlModel, urlModel, simVideoUrlModel, readString, readString2, arrayList, readString3, urlModel2, editPostCheckResult, readLong, musicInfo, urlModel3, readInt2, z2, readInt3, readInt4, editPostPermission, poiData, poiData2, i, readString4, arrayList2, readString5, urlModel4, createFromParcel, poiReTagInfo, poiPublishInfoModel, arrayList3, arrayList4, ugcPoiTicketDetail);
    }

    @Override
    public EditPostModel[] newArray(int i) {
        // Sized array for Parcelable array creation; every slot starts as null.
        return new EditPostModel[i];
    }
}
