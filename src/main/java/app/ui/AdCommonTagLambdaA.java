/*
 * A one-argument Kotlin function that builds a show tracker for the text-only ad tag, holding the
 * provider it was created with.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.tag.AdCommonTagProvider;

import kotlin.jvm.functions.Function1;

public final class AdCommonTagLambdaA extends Lambda implements Function1 {
    public final AdCommonTagProvider provider;

    @Override
    public final Object invoke(Object obj) {
        // Acts only as a null check on provider; the argument obj is ignored.
        this.provider.getClass();
        return new DrawAdTagShowTracker("high_tag_ads_texts");
    }

    public AdCommonTagLambdaA(AdCommonTagProvider provider) {
        super(1);
        this.provider = provider;
    }
}
