/*
 * Subclasses Gson's TypeToken so the Music type survives erasure during deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicTypeToken extends TypeToken<Music> {}
