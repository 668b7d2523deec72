/*
 * Holds the shared locale and the formats that the draft box uses for group labels and dates.
 */
package app.ui

import android.icu.text.SimpleDateFormat
import java.util.Locale

/** 草稿箱日期文案使用的格式实例。 */
object DateFormats2 {

    var locale: Locale = Locale.getDefault()

    val labelFormat = lazy(DateLabelFormatter3())

    val dateFormat = lazy(ArrayLookupA.getArr(439))

    val monthFormat = lazy(ArrayLookupA.getArr(440))

    /**
     * The pattern and locale are fixed when the object loads, so later changes to locale do not
     * affect this format.
     */
    var monthNameFormat = SimpleDateFormat("MMMM", Locale.getDefault())
}
