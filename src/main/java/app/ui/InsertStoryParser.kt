/*
 * Turns an intent that carries the inbox marker extra into an InsertStory built from its uid and
 * id extras, returning null whenever the experiment is off or any check or number parse fails.
 */
package app.ui

import android.content.Intent
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.story.inbox.InsertStory

object InsertStoryParser {
    fun parseInsertStory(intent: Intent?): InsertStory? {
        if (!ExperimentHelper3.isEnabled()) return null
        val motherShipIntent = intent ?: return null
        val key = try { motherShipIntent.getStringExtra("to_inbox_key") } catch (e: Exception) { null }
        if (key != "to_inbox_value") return null

        // Removing the marker after the match makes a second parse of the same intent return null.
        motherShipIntent.removeExtra("to_inbox_key")

        val uid = try { motherShipIntent.getStringExtra("uid") } catch (e: Exception) { null }
        val id = try { motherShipIntent.getStringExtra("id") } catch (e: Exception) { null }
        if (uid == null || id == null || uid.isEmpty() || id.isEmpty()) return null

        return runCatching {
            InsertStory(CastLongProtector.parseLong(uid), CastLongProtector.parseLong(id))
        }.getOrNull()
    }
}
