/*
 * Captures the generic type List of Pair of String and List of MusicSearchHistory as a Gson
 * TypeToken subclass, so the type survives erasure.
 */
package app.ui;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.model.MusicSearchHistory;

import java.util.List;

public class MusicSearchHistoryTypeToken
        extends TypeToken<List<Pair<String, List<MusicSearchHistory>>>> {
}
