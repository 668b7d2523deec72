/*
 * Rebuilds DirectUploadParams from a parcel by reading a CompileLevel through its creator and then
 * one string. This read order must match the order in which the object was written, or each field
 * picks up the other's data.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel;
import com.ss.android.ugc.aweme.creative.model.publish.DirectUploadParams;

public final class DirectUploadParamsCreator implements Parcelable.Creator<DirectUploadParams> {
    @Override // android.os.Parcelable.Creator
    public DirectUploadParams createFromParcel(Parcel parcel2) {
        return new DirectUploadParams(CompileLevel.CREATOR.createFromParcel(parcel2), parcel2.readString());
    }

    @Override // android.os.Parcelable.Creator
    public DirectUploadParams[] newArray(int i) {
        return new DirectUploadParams[i];
    }
}
