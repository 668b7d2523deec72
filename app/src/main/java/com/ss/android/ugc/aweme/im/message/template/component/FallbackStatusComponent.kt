package com.ss.android.ugc.aweme.im.message.template.component

import android.os.Parcel
import android.os.Parcelable
import app.ui.FallbackStatusCreator

/**
 * How a card's video shows when the viewer can't see it. No file shows the wire values; they are
 * numbered in declaration order, unknown first. It travels in a parcel by its constant's name.
 */
enum class FallbackStatusComponent(val value: Int) : Parcelable {
    UNKNOWN(0),
    FRIENDS_ONLY(1),
    STATUS_COMMENT_VISIBLE(2),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = FallbackStatusCreator()
    }
}
