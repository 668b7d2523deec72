/*
 * Click callback that opens the stored label through SearchThirdPartyInterceptor.openUrl in the
 * stored context, then logs search_card_click with the shared base search parameters plus
 * click_type.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.search.thirdpartylandingpage.core.viewmodel.SearchThirdPartyInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinueClickAction2 implements Function1 {
    public final SearchThirdPartyInterceptor interceptor;
    public final Context context;
    public final String label;

    public ContinueClickAction2(SearchThirdPartyInterceptor interceptor, Context context, Intent intent, String label) {
        this.interceptor = interceptor;
        this.context = context;
        this.label = label;
    }

    @Override
    public final Object invoke(Object route) {
        SearchThirdPartyInterceptor.openUrl(this.context, this.label);
        SearchCardEventHelper.INSTANCE.getClass();
        ParamsBuilder builder = new ParamsBuilder();
        // Base parameters are copied before click_type is added to the same builder.
        builder.putAllMap(SearchCardEventHelper.baseEvent.params);
        builder.putSanitized("click_type", "click_continue");
        EventTracker43.trackEventAll("search_card_click", builder.params);
        return Unit.INSTANCE;
    }
}
