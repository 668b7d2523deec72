/*
 * Singleton accessor for loadingStatus: get casts its argument to TakoNovelBotState and reads the
 * field, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class NovelLoadingStatusRef extends _18oh {
    public static final NovelLoadingStatusRef INSTANCE = new NovelLoadingStatusRef();

    @Override
    public final Object get(Object obj) {
        return ((TakoNovelBotState) obj).loadingStatus;
    }

    public NovelLoadingStatusRef() {
        super(TakoNovelBotState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/tako/botpage/cards/novel/core/NovelLoadingStatus;", 0);
    }
}
