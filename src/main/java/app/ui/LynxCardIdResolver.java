/*
 * Derives an id string for a MixSparkCard, always prefixed with lynx_card_. If the card's
 * performance URL starts with the redirect scheme, the suffix comes from the spark_page query
 * parameter of the built page URI. Any other card takes the suffix from the path of the decoded
 * page URI.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.text.a0;

public final class LynxCardIdResolver extends LambdaBase implements Function0<String> {
    public final MixSparkCard card;

    public LynxCardIdResolver(MixSparkCard mixSparkCard) {
        super(0);
        this.card = mixSparkCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        String path;
        if (StringsKt.startsWith((String) this.card.performanceLazy.getValue(), "aweme://roma_redirect", false)) {
            String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((PageParams) this.card.pageParams.getValue()).buildUri(), "spark_page");
            // A missing spark_page parameter yields the bare prefix.
            if (queryParameter == null) {
                queryParameter = "";
            }
            return StringBuilderOpt.release(StringBuilderOpt.obtain().append("lynx_card_").append(queryParameter));
        }
        String decodeUrl = StringCaseUtils.decodeUrl(((PageParams) this.card.pageParams.getValue()).buildUri());
        List list = null;
        if (decodeUrl != null) {
            Uri uriParse = UriProtector.parse(decodeUrl);
            // If decoding, parsing or the path yields null, the list stays null and is replaced by
            // an empty list below.
            if (!(uriParse == null || (path = uriParse.getPath()) == null)) {
                list = a0.LJJLI(path, new String[]{"/"}, 0, 6);
            }
        }
        if (list == null) {
            list = EmptyItemList.INSTANCE;
        }
        List list2 = list;
        // Second-to-last path segment
        String str = (String) ListAccessHelper.getOrNull(CollectionHelper.lastIndex(list2) - 1, list2);
        // For a list [, cards, intro, page], the last index is 3, so element 2 is read and the
        // result is lynx_card_intro. A null element gives the bare prefix.
        return StringBuilderOpt.release(StringBuilderOpt.obtain().append("lynx_card_").append(str != null ? str : ""));
    }
}
