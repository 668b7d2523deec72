/*
 * Shared stateless click listener. Any click turns the mix feed off through the registered
 * IMixFeedService, then posts a ChangePlayListEntryShowEvent through EventBus2.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;

public final class MixFeedClickListener implements View.OnClickListener {
    public static final MixFeedClickListener INSTANCE = new MixFeedClickListener();

    @Override
    public final void onClick(View view) {
        ServiceManager.get()
            .getService(IMixFeedService.class)
            .setMixFeedEnabled(false);
        EventBus2.post(new ChangePlayListEntryShowEvent());
    }
}
