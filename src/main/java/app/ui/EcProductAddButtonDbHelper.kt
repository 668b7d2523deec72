/*
 * Keeps per-video show and click times for a product add button in an SQLite table that shares the
 * database's name, at schema version 1. buildSql produces the write statements, queryRows reads
 * rows newest show_time first and hands the open cursor to a block, and minShowTimeOrMax reads a
 * single row through queryRows. instance is a nullable shared slot that this class leaves null.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS397S0200000_3
import kotlin.jvm.internal.AwS565S0100000_3

class EcProductAddButtonDbHelper(context: Context) :
    SQLiteOpenHelper(context, "ec_product_add_button_show", null, 1) {
    override fun onCreate(database: SQLiteDatabase) {
        EventTracker.track("onCreate", AwS397S0200000_3(this, database, 94))
    }

    /**
     * Empty, so a version change leaves the existing schema untouched.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Starts from Long.MAX_VALUE and asks for one row, which the show_time DESC order makes the
     * row with the largest show_time. The result stays Long.MAX_VALUE unless the block writes into
     * outLong.
     */
    fun minShowTimeOrMax(): Long {
        val outLong = LongRef()
        outLong.element = Long.MAX_VALUE
        queryRows(
            null,
            null,
            "1",
            AwS565S0100000_3(
                outLong,
                467
            )
        )
        return outLong.element
    }

    fun queryRows(
        selection: String?,
        selectionArgs: Array<String?>?,
        limit: String?,
        block: (Cursor) -> Any?
    ) {

        // CancellationException is rethrown so coroutine cancellation still propagates. Every
        // other error, including one thrown by the block, is swallowed, and the block's return
        // value is ignored.
        try {
            val db = readableDatabase
            val projection = arrayOf<String?>(
                "video_id",
                "show_time",
                "click_time",
                "is_click"
            )
            val cursor = db.query(
                "ec_product_add_button_show",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                "show_time DESC",
                limit
            )
            if (cursor != null) {
                block(cursor)
                cursor.close()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
        }
    }

    companion object {
        /**
         * The clicked form updates an existing row and adds none when the video has no row.
         * Otherwise REPLACE INTO writes a fresh show row with is_click 0; for example, (42, 1000,
         * false) gives VALUES (42, 1000, 0). Both values are Longs, so only numbers reach the SQL
         * text.
         */
        @JvmStatic
        fun buildSql(videoId: Long, time: Long, clicked: Boolean): String {
            if (clicked) {
                return "UPDATE ec_product_add_button_show SET click_time = $time, is_click = 1 WHERE video_id = $videoId;"
            } else {
                return "REPLACE INTO ec_product_add_button_show (video_id, show_time, is_click) VALUES ($videoId, $time, 0);"
            }
        }

        @JvmField
        var instance: EcProductAddButtonDbHelper? = null
    }
}
