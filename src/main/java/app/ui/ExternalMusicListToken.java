/*
 * Gson TypeToken capturing List<ExternalMusicInfo> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo;

import java.util.List;

public class ExternalMusicListToken extends TypeToken<List<ExternalMusicInfo>> {
}
