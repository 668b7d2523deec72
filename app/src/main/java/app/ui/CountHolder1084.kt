/*
 * Keeps a count of zero in a Kotlin lazy and reads it back as an Int.
 */
package app.ui

object CountHolder1084 {

    val lazyCount: Lazy<Any?> = lazy { 0 }

    /**
     * Casting through Number means any numeric value would convert; here it is 0.
     */
    fun getCount1084(): Int = (lazyCount.value as Number).toInt()

}
