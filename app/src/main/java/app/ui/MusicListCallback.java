/*
 * Callback contract for loading lists of MusicModel, with separate signals for an empty result, an
 * error, a loaded list, a loaded page and completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public interface MusicListCallback {

    void onEmpty();

    void onError();

    void onLoaded(List<? extends MusicModel> models);

    void onPageLoaded(List<? extends MusicModel> list, boolean z);

    void onComplete();
}
