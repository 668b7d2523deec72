package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.RootDataCreator

/**
 * The live room that a billboard effect is set in: its author and room, whether the author is a
 * new user, and the source and scene that the billboard was opened from. It goes in a parcel in
 * that order, the flag as an int.
 */
class RootData @JvmOverloads constructor(
    @JvmField val authorId: String = "",
    @JvmField val roomId: String = "",
    @JvmField val isNewUser: Boolean = false,
    @JvmField val source: String? = null,
    @JvmField val scene: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorId)
        dest.writeString(roomId)
        dest.writeInt(if (isNewUser) 1 else 0)
        dest.writeString(source)
        dest.writeInt(scene)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RootData> = RootDataCreator() as Parcelable.Creator<RootData>
    }
}
