/*
 * Gson TypeToken that captures List<MusicOwnerInfo>, so the element type survives erasure during
 * deserialisation.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo;

import java.util.List;

public class MusicOwnerListToken extends TypeToken<List<MusicOwnerInfo>> {
}
