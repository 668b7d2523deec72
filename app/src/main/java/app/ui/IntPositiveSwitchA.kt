/*
 * Lazily reads an integer; any value above 0 makes isPositive true, while 0 or negatives make it
 * false.
 */
package app.ui

object IntPositiveSwitchA {

    val flagValue = lazy { intValue("video_qwickreport_send_next_time") }

    val isPositive: Boolean
        get() = flagValue.value > 0
}
