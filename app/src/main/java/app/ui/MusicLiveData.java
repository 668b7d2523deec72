/*
 * Two app-wide MutableLiveData holders, shared through static fields: a current index and a list
 * of AVMusic items.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;

public final class MusicLiveData {
    public static final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();
    public static final MutableLiveData<List<AVMusic>> musicListLiveData = new MutableLiveData<>();
}
