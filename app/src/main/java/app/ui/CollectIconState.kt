/*
 * Immutable view state pairing a music ID and collect flag with an optional one-shot toast, with
 * hand-written hashing and text form.
 */
package app.ui

data class CollectIconState(
    val toastEvent: OneShot<String>? = null,
    val musicId: String = "",
    val isCollect: Boolean = false
) : ViewState {
    override fun hashCode(): Int {
        // Folds fields in the order musicId, isCollect, toastEvent with multiplier 31, and a null
        // toast adds 0.
        val result = (musicId.hashCode() * 31 + HashCodes.ofBoolean(isCollect)) * 31
        return result + (toastEvent?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("MusicCellCollectIconState(musicId=").append(musicId).append(", isCollect=")
            .append(isCollect).append(", toastEvent=").append(toastEvent).append(')'))
    }
}
