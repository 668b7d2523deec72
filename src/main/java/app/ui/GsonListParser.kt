/*
 * Reads JSON arrays into typed lists with one lazily created Gson instance, returning null rather
 * than throwing for absent or unparsable input.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra

class GsonListParser {
    private val gson by lazy { Gson() }

    fun parseStringList(json: String?): List<String>? {
        return if (json == null) {
            null
        } else {
            try {
                // The anonymous TypeToken subclass keeps the element type, which a plain List
                // class token would lose to erasure, and any parse exception yields null.
                gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun parseStoryNoteTextExtras(json: String?): List<StoryNoteTextExtra>? {
        return if (json == null) {
            null
        } else {
            try {
                gson.fromJson(json, object : TypeToken<List<StoryNoteTextExtra>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }
}
