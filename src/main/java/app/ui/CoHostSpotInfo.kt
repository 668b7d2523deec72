package app.ui

data class CoHostSpotInfo(
    val sdkSpotInfo: LayoutSlot,
    val linkMicId: String?,
) {
    // Hash and text list linkMicId first, unlike the constructor order
    override fun hashCode(): Int {
        // A null linkMicId contributes 0, leaving only sdkSpotInfo's hash.
        return (linkMicId?.hashCode() ?: 0) * 31 + sdkSpotInfo.hashCode()
    }

    override fun toString(): String {
        return "CoHostSpotInfo(linkMicId=$linkMicId, sdkSpotInfo=$sdkSpotInfo)"
    }
}
