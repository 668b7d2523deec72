package app.ui

open class TaskScene<EXTRA> {

    private val lazyName by lazy { javaClass.name }
    open fun getExtra(): EXTRA? = null
    open fun getData(): Any? = null

    fun getName(): String = lazyName

    // Scenes of the same class are treated as equal.
    final override fun equals(other: Any?): Boolean {
        return other != null && javaClass == other.javaClass
    }

    /**
     * Hash depends only on the class, so it stays consistent with the class-based equals.
     */
    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
