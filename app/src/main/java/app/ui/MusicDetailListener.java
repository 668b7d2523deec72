/*
 * Callback contract for loading a music detail: start, success with the loaded detail, failure and
 * finish notifications, plus hooks to build extra parameters for a model and to try showing a
 * detail.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Map;

public interface MusicDetailListener {
    Map<String, Object> buildExtraParams(MusicModel musicModel);

    void onLoadFailed();

    void onLoadFinished();

    void onLoadMusicDetailSuccess(MusicDetail musicDetail);

    void onLoadStart();

    boolean tryShowDetail(MusicDetail musicDetail, FragmentManager fragmentManager);
}
