package app.ui

data class SocialAvatarProgressPageItem(
    val vmKey: String? = null,
    val enterFrom: String? = null,
) : DiffItem2 {
    /**
     * Same item only when both vmKey and enterFrom match exactly.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
