/*
 * Handles a failed entrance action request by running the onFailure hook, then logging the
 * entrance id, action type, key and error message.
 */
package app.ui

class EntranceActionErrorHandler(
    private val entranceId: Int,
    private val actionType: Int,
    private val entranceKey: String,
    private val onFailure: () -> Unit
) : Consumer2<Throwable> {

    override fun accept(t: Throwable) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator\$1\$performActionRequest\$2")
        // onFailure runs before logging, so if it throws, the error line and the end trace marker
        // are skipped.
        onFailure()
        BulletinUtils.logError("entrance action failed, entranceID {$entranceId}, actionType {$actionType}, entranceKey {$entranceKey} error msg: ${t.message}")
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator\$1\$performActionRequest\$2")
    }
}
