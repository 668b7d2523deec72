/*
 * Singleton accessor whose get casts its argument to TakoNovelBotState and returns loadingStatus.
 * The constructor gives the superclass the owner class, property name and getter signature.
 */
package app.ui;

import X._18oh;

public final class NovelLoadingStatusProperty extends _18oh {
    public static final NovelLoadingStatusProperty INSTANCE = new NovelLoadingStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((TakoNovelBotState) obj).loadingStatus;
    }

    public NovelLoadingStatusProperty() {
        super(TakoNovelBotState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/tako/botpage/cards/novel/core/NovelLoadingStatus;", 0);
    }
}
