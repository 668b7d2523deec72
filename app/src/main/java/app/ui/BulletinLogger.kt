package app.ui

import android.util.Log
import kotlin.random.Random

/**
 * The bulletin board's log: its lines go to the device log under the board's tag (or the tag the
 * caller gives), and it hands out the negative ids that items made on the device carry until the
 * server gives theirs.
 */
object BulletinLogger {
    const val TAG = "BulletinBoard"

    @JvmStatic
    fun logBoard(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun logBoardVerbose(msg: String) {
        Log.v(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }

    @JvmStatic
    fun error(msg: String, tr: Throwable?) {
        Log.e(TAG, msg, tr)
    }

    /** A request's line: its path, its stage and what it carries. */
    @JvmStatic
    fun logNetwork(path: String, stage: String, msg: String) {
        Log.i(TAG, "$path $stage $msg")
    }

    /** A publish step's line: the step, the item's type, a message and what else it carries. */
    @JvmStatic
    fun logPublish(step: String, itemType: String, msg: String, extra: Any?) {
        Log.i(TAG, if (extra == null) "$step $itemType $msg" else "$step $itemType $msg $extra")
    }

    /** An id below zero, for an item that the server has not numbered yet. */
    @JvmStatic
    fun randomNegativeLong(): Long = -Random.nextLong(1, Long.MAX_VALUE)
}
