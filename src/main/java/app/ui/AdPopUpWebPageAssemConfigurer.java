/*
 * Function that fills a ReusedContentAssemBinder for AdPopUpWebPageAssem with its class, the root
 * view as container and secondary priority.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.popup.assem.AdPopUpWebPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdPopUpWebPageAssemConfigurer extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.assemClass = Reflection.getOrCreateKotlinClass(AdPopUpWebPageAssem.class);
        // No layout id is set, so the binder keeps whatever layout value it already held.
        binder.containerId = com.ss.android.ugc.tiktok.lite.R.id.view_rootview;
        binder.priority = AssemPriority.SECONDARY;
        return Unit.INSTANCE;
    }

    public AdPopUpWebPageAssemConfigurer() {
        super(1);
    }
}
