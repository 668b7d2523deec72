/*
 * Holds an optional bitmap with a reference count that starts at one, and equality and hashing
 * compare both fields.
 */
package app.ui

import android.graphics.Bitmap

class BitmapCache2 {
    var referenceCount: Int
    var bitmap: Bitmap?

    init {
        this.referenceCount = 1
        bitmap = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapCache2) return false
        if (referenceCount != other.referenceCount) return false
        if (bitmap != other.bitmap) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: with count 2 and no bitmap, the hash is 2 * 31 + 0 = 62.
        return referenceCount * 31 + (bitmap?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BitmapCache(referenceCount=$referenceCount, bitmap=$bitmap)"
    }
}
