/*
 * Function that fills a ReusedContentAssemBinder for AdPlayFunAssem with its assem class,
 * container view id, layout resource and secondary priority, then returns Unit. The argument must
 * be a ReusedContentAssemBinder, or the cast throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.playfun.AdPlayFunAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdPlayFunAssemConfigurer extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.assemClass = Reflection.getOrCreateKotlinClass(AdPlayFunAssem.class);
        binder.containerId = com.ss.android.ugc.tiktok.lite.R.id.a3f;
        binder.layoutId = com.ss.android.ugc.tiktok.lite.R.layout.b9o;
        binder.priority = AssemPriority.SECONDARY;
        return Unit.INSTANCE;
    }

    public AdPlayFunAssemConfigurer() {
        super(1);
    }
}
