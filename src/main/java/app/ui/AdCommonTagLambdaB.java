/*
 * A one-argument Kotlin function that builds a click tracker for the text-only ad tag, holding the
 * provider it was created with.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.tag.AdCommonTagProvider;

import kotlin.jvm.functions.Function1;

public final class AdCommonTagLambdaB extends Lambda implements Function1 {
    public final AdCommonTagProvider provider;

    @Override
    public final Object invoke(Object obj) {
        // Throws NullPointerException if provider is null; otherwise a new tracker is returned on
        // each call.
        this.provider.getClass();
        return new DrawAdTagClickTracker("high_tag_ads_texts");
    }

    public AdCommonTagLambdaB(AdCommonTagProvider provider) {
        super(1);
        this.provider = provider;
    }
}
