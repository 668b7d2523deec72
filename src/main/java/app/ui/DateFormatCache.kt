/*
 * Holds lazily initialised values: each field is a Kotlin Lazy whose initializer comes from
 * ArrayLookupA.getArr for the number in the field's name. Nothing is built until a caller reads
 * value, and later reads reuse that first result. The fields do not depend on each other, so their
 * declaration order does not matter.
 */
package app.ui

/** 惰性创建的 BDDateFormat 实例集合。 */
object DateFormatCache {

    /**
     * Unlike the Lazy fields, this is constructed as soon as the object is first accessed.
     */
    val INSTANCE = TimeFormatter4()

    /**
     * Keep the suffix of each field name equal to the key passed to getArr when adding or renaming
     * entries.
     */
    val cachedDateFormat373 = lazy(ArrayLookupA.getArr(373))

    val cachedDateFormat360 = lazy(ArrayLookupA.getArr(360))

    val cachedDateFormat361 = lazy(ArrayLookupA.getArr(361))

    val cachedDateFormat359 = lazy(ArrayLookupA.getArr(359))

    val cachedDateFormat350 = lazy(ArrayLookupA.getArr(350))

    val cachedDateFormat363 = lazy(ArrayLookupA.getArr(363))

    val cachedDateFormat358 = lazy(ArrayLookupA.getArr(358))

    val cachedDateFormat355 = lazy(ArrayLookupA.getArr(355))

    val cachedDateFormat357 = lazy(ArrayLookupA.getArr(357))

    val cachedDateFormat356 = lazy(ArrayLookupA.getArr(356))

    val cachedDateFormat369 = lazy(ArrayLookupA.getArr(369))

    val cachedDateFormat370 = lazy(ArrayLookupA.getArr(370))

    val cachedDateFormat364 = lazy(ArrayLookupA.getArr(364))

    val cachedDateFormat354 = lazy(ArrayLookupA.getArr(354))

    val cachedDateFormat352 = lazy(ArrayLookupA.getArr(352))

    val cachedDateFormat367 = lazy(ArrayLookupA.getArr(367))

    val cachedDateFormat366 = lazy(ArrayLookupA.getArr(366))

    val cachedDateFormat372 = lazy(ArrayLookupA.getArr(372))

    val cachedDateFormat368 = lazy(ArrayLookupA.getArr(368))

    val cachedDateFormat365 = lazy(ArrayLookupA.getArr(365))

    val cachedDateFormat371 = lazy(ArrayLookupA.getArr(371))

    val cachedDateFormat374 = lazy(ArrayLookupA.getArr(374))

    val cachedDateFormat351 = lazy(ArrayLookupA.getArr(351))

    val cachedDateFormat362 = lazy(ArrayLookupA.getArr(362))

    val cachedDateFormat353 = lazy(ArrayLookupA.getArr(353))

    val cachedDateFormat375 = lazy(ArrayLookupA.getArr(375))

    val cachedDateFormat376 = lazy(ArrayLookupA.getArr(376))

    val cachedDateFormat377 = lazy(ArrayLookupA.getArr(377))

    val cachedDateFormat349 = lazy(ArrayLookupA.getArr(349))
}
