/*
 * Consumer run when an e-commerce input-word request emits; it refreshes the search input word on
 * the view only while the lifecycle owner is still valid. The constructor captures the view,
 * string parameters, flag map and Aweme, and accept forwards them unchanged. The emitted value
 * passed to accept is ignored.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.ECDetailFeedSearchHelper;

import java.util.Map;

public final class EcInputWordConsumer<T> implements ValueConsumer {
    public final LifecycleOwner lifecycleOwner;
    public final View view;
    public final Map<String, String> stringParams;
    public final Map<String, Boolean> ecInputFlags;
    public final Aweme aweme;

    @Override
    public final void accept(Object obj) {
        // Begin and end bracket the check and the update; an exception from the update skips the
        // end call.
        TraceLogger.begin("ECDetailFeedSearchHelper@5f7b.requestAndUpdateEcInputWord$1$2");
        // The update runs only when isLifecycleValid returns true, and it always passes null as
        // the word.
        if (ECDetailFeedSearchHelper.INSTANCE.isLifecycleValid(this.lifecycleOwner)) {
            ECDetailFeedSearchHelper.updateEcInputWord(this.view, null, this.stringParams, this.ecInputFlags, this.aweme);
        }
        TraceLogger.end("ECDetailFeedSearchHelper@5f7b.requestAndUpdateEcInputWord$1$2");
    }

    public EcInputWordConsumer(LifecycleOwner lifecycleOwner, View view, Map<String, String> map, Map<String, Boolean> map2, Aweme aweme) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.stringParams = map;
        this.ecInputFlags = map2;
        this.aweme = aweme;
    }
}
