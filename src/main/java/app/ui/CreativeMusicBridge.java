/*
 * An interface with no behavior of its own. Implementers get the host activity for scene hide and
 * show, music binding, fetching and scene preparation, save and apply drafts, give a music id and
 * build a tag from creative info.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.upload.IServiceMusicResDownListener;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CreativeMusicBridge {

    void onSceneHidden(HostActivity activity);

    void onSceneShown(HostActivity activity);

    void saveDraft(AwemeDraft draft);

    String getMusicId();

    void bindMusic(HostActivity activity, String musicId, String title);

    void applyDraft(AwemeDraft draft);

    /**
     * The listener and the reason string are handed to the implementer; when and how the listener
     * is called is up to the implementer.
     */
    void fetchMusic(HostActivity activity, MusicModel musicModel, IServiceMusicResDownListener listener, String reason);

    /**
     * onReady is a Kotlin no-argument callback returning Unit; the implementer decides when it
     * runs.
     */
    void prepareScene(HostActivity activity, Scene scene, Function0<Unit> onReady);

    String buildMusicTag(CreativeInfo info);
}
