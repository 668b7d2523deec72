package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultConsumer<T> implements Consumer2 {
    public final LyricCopyrightPresenter state;
    public final Function0<Unit> onAllowed;
    public final Function1<List<String>, Unit> onError;
    public final Function0<Unit> onMusicError;

    public ResultConsumer(LyricCopyrightPresenter state,
                   Function0<Unit> onAllowed,
                   Function1<? super List<String>, Unit> onError,
                   Function0<Unit> onMusicError) {
        this.state = state;
        this.onAllowed = onAllowed;
        this.onError = (Function1<List<String>, Unit>) onError;
        this.onMusicError = onMusicError;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("");
        ResultState result = (ResultState) o;
        if (result instanceof MusicAllowed) {
            // loading is cleared before each callback runs, so a callback that reads the presenter
            // already sees loading as false.
            state.loading = false;
            onAllowed.invoke();
        } else if (result instanceof MusicDenied) {
            state.loading = false;
            onError.invoke(((MusicDenied) result).deniedMusicIds);
        } else if (result instanceof MusicError) {
            state.loading = false;
            onMusicError.invoke();
        } else {
            // Any other ResultState implementation fails with NoWhenBranchException, and its
            // TraceLogger section is left unended.
            throw new NoWhenBranchException();
        }
        TraceLogger.end("");
    }
}
