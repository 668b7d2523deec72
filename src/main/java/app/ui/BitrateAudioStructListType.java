/*
 * Gson type token that keeps the List<BitrateAudioStruct> element type available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.BitrateAudioStruct;

import java.util.List;

public class BitrateAudioStructListType extends TypeToken<List<BitrateAudioStruct>> {
}
