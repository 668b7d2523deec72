/*
 * Two-argument Kotlin function reference that forwards a search history item and a boxed integer
 * position to EditEffectSearchHistory.clickSearch, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 点击特效搜索历史条目的函数引用
public final class EffectSearchClickRef extends FunctionReferenceBase implements Function2 {

    public EffectSearchClickRef(EditEffectSearchHistory editEffectSearchHistory) {
        super(2, editEffectSearchHistory, EditEffectSearchHistory.class, "clickSearch", "clickSearch(Lcom/ss/android/ugc/aweme/editeffect/search/middleware/history/EditEffectSearchHistoryItem;I)V", 0);
    }

    /**
     * The position is unboxed through Number, so a null second argument throws
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((EditEffectSearchHistory) this.receiver).clickSearch((EditEffectSearchHistoryItem) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
