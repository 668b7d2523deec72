/*
 * Editor plugin contract that fetches a meme song result by music id.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.audioservice.service.memesong.MemeSongNetRes;

public interface MemeSongApi extends EditorPlugin {

    MemeSongNetRes fetchMemeSong(String musicResId, String shootWay);
}
