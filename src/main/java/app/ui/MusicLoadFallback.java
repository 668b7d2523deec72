/*
 * Error-resume mapper for the music list load: on an upstream error it emits the list currently
 * held in musicListRef through Observable4.just. If that emission fails, a MusicLoadRetry built
 * from the same shared references plus the caught throwable takes over.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicLoadFallback<T, R> implements ResultMapper4 {
    public final ValueRef<List<MusicModel>> musicListRef;
    public final StaticImageAutoMusicLoader loader;
    public final VideoPublishEditModel editModel;
    public final FlagRef fallback;

    public MusicLoadFallback(ValueRef<List<MusicModel>> musicListRef,
                             StaticImageAutoMusicLoader loader,
                             VideoPublishEditModel editModel,
                             FlagRef fallback) {
        this.musicListRef = musicListRef;
        this.loader = loader;
        this.editModel = editModel;
        this.fallback = fallback;
    }

    @Override
    public final Object apply(Object t) {
        Throwable it = (Throwable) t;
        // The list is read when the error arrives, not when this mapper was built, so it reflects
        // whatever earlier steps stored.
        List<MusicModel> list = this.musicListRef.element;
        return Observable4.just(list).onErrorResumeNext(new MusicLoadRetry<>(
                musicListRef, loader, editModel, fallback, it
        ));
    }
}
