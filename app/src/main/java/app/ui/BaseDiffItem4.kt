package app.ui

abstract class BaseDiffItem4 : DiffItem2 {

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    /**
     * Final, so subclasses cannot supply a payload; it is always null.
     */
    final override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
