/*
 * Camera event of type ENTER_RECORD carrying an optional actual time.
 */
package app.ui

data class EnterRecord2(
    val actualTime: Long?
) : CameraEvent(CameraEventType.ENTER_RECORD) {

    override fun toString(): String {
        return "EnterRecord(actualTime=$actualTime)"
    }
}
