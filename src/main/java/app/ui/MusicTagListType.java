/*
 * Gson type token that captures List<MusicTag>, so deserialization keeps the element type despite
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.model.MusicTag;

import java.util.List;

public class MusicTagListType extends TypeToken<List<MusicTag>> {
}
