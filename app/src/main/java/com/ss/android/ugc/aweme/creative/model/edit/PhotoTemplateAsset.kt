package com.ss.android.ugc.aweme.creative.model.edit

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.effectmanager.effect.model.Asset

/**
 * A photo template of the effect platform, as the template panel hands it to the editor: the
 * effect asset, whether applying it makes a new image, its prop id and the AI and operation task
 * ids from the asset's extra. [resourcePath] is null for a template made from a panel asset.
 */
data class PhotoTemplateAsset(
    val asset: Asset?,
    val resourcePath: String?,
    val generateNewImage: Boolean,
    val propId: String,
    val aiTaskId: String?,
    val operationTaskId: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (asset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(asset.asset_id)
            dest.writeString(asset.resource_id)
        }
        dest.writeString(resourcePath)
        dest.writeInt(if (generateNewImage) 1 else 0)
        dest.writeString(propId)
        dest.writeString(aiTaskId)
        dest.writeString(operationTaskId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoTemplateAsset> = object : Parcelable.Creator<PhotoTemplateAsset> {
            override fun createFromParcel(parcel: Parcel): PhotoTemplateAsset {
                val asset = if (parcel.readInt() == 0) null else Asset().apply {
                    asset_id = parcel.readString()
                    resource_id = parcel.readString()
                }
                return PhotoTemplateAsset(
                    asset,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PhotoTemplateAsset?> = arrayOfNulls(size)
        }
    }
}
