/*
 * Contract for music hooks: a showing query, an enable toggle, a Function1 callback setter, and
 * onMusicSelected taking an id, a MusicModel and two strings. The rest are many no-argument
 * lifecycle calls, and an implementer must supply every one because none has a default.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.jvm.functions.Function1;

public interface MusicEditorCallback {
    boolean isMusicShowing();

    void onMusicPrepare();

    void onMusicLoad();

    void onMusicStart();

    void setMusicEnabled(boolean enabled);

    void onMusicPause();

    void onMusicResume();

    void onMusicStop();

    void setMusicCallback(Function1 callback);

    void onMusicSeek();

    void onMusicTrim();

    void onMusicExport();

    void onMusicError();

    void onMusicCancel();

    void onMusicUnload();

    void onMusicSelected(String musicId, MusicModel musicModel, String source, String from);

    void onMusicChanged();

    void onMusicShow();

    void onMusicHide();
}
