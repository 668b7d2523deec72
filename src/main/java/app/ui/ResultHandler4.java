/*
 * Continuation run after a task finishes; the id picks between converting a music list result and
 * saving MV theme photos. Both branches wrap their work in begin and end trace calls whose labels
 * must match. Unknown ids return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicList;
import com.ss.android.ugc.aweme.photo.PhotoContext;
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import java.util.List;

public class ResultHandler4 implements TaskContinuation {

    public final int id;

    public ResultHandler4(int id) {
        this.id = id;
    }

    @Override
    public final Object then(TaskExecutor9 taskExecutor9) {
        switch (id) {
            case 0:
                return thenRecommendMusicList(this, taskExecutor9);
            case 1:
                return thenSaveMvThemePhotos(this, taskExecutor9);
        }
        return null;
    }

    public static final Object thenRecommendMusicList (ResultHandler4 o, TaskExecutor9 taskExecutor9) {//0

        MethodTracer.begin("MusicService@3f29.getPromoteRecommendMusicList$1");

        Object obj = null;
        // Cancellation, an error or a null result each make this return null, not an empty list.
        if (!taskExecutor9.isCancelled() && !taskExecutor9.hasError() && taskExecutor9.getResult() != null) {
            SuggestMusicList suggestMusicList = new SuggestMusicList();
            MusicList musicList = (MusicList) taskExecutor9.getResult();
            // getResult is read again for the cursor and hasMore, so all three fields come from
            // the same task result.
            suggestMusicList.musicList = MusicModelConverter2.convert(musicList.items, musicList.extra);
            suggestMusicList.cursor = ((MusicList)taskExecutor9.getResult()).getCursor();
            suggestMusicList.hasMore = ((MusicList)taskExecutor9.getResult()).isHasMore();
            obj = suggestMusicList;
        }

        MethodTracer.end("MusicService@3f29.getPromoteRecommendMusicList$1");
        return obj;
    }

    public static final Object thenSaveMvThemePhotos (ResultHandler4 o, TaskExecutor9 taskExecutor9) {//1
        MethodTracer.begin("MvThemeUtils@1e6a.saveMvThemePhoto$2L");

        // Expects the task result to be a non-null List of PhotoContext. Null entries are skipped,
        // and each photo gets its own result holder, passed to its load listener.
        for (PhotoContext photoContext : (List<PhotoContext>) taskExecutor9.getResult()) {
            PhotoResultHolder resultHolder = new PhotoResultHolder();
            if (photoContext != null) {
                BitmapLoader.loadResizedBitmap(FrescoUtils7.validateUri(photoContext.getPhotoUri()), photoContext.mWidth, photoContext.mHeight,
                        new PhotoSaveListener(resultHolder));
            }
        }

        MethodTracer.end("MvThemeUtils@1e6a.saveMvThemePhoto$2L");

        // Always returns null, whatever the photos' load outcome.
        return null;
    }
}
