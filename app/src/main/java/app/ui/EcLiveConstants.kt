/*
 * Holds two string keys, each built lazily on first access by turning an array of character codes
 * into chars and joining them with no separator.
 */
package app.ui

object EcLiveConstants {

    /**
     * Delegated to lazy, so the array is built and joined once; later reads return the cached
     * string.
     */
    val liveShoppingKey: String by lazy {
        arrayOf(
            108.toChar(),
            105.toChar(),
            118.toChar(),
            101.toChar(),
            46.toChar(),
            101.toChar(),
            99.toChar(),
            46.toChar(),
            115.toChar(),
            104.toChar(),
            111.toChar(),
            112.toChar(),
            112.toChar(),
            105.toChar(),
            110.toChar(),
            103.toChar(),
        ).joinToString(separator = "")
    }

    /**
     * Built the same way as liveShoppingKey, from its own fourteen character codes.
     */
    val liveBillboardKey: String by lazy {
        arrayOf(
            108.toChar(),
            105.toChar(),
            118.toChar(),
            101.toChar(),
            46.toChar(),
            98.toChar(),
            105.toChar(),
            108.toChar(),
            108.toChar(),
            98.toChar(),
            111.toChar(),
            97.toChar(),
            114.toChar(),
            100.toChar()
        ).joinToString(separator = "")
    }
}
