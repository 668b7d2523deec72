/*
 * Returns the activity-scoped MobParamProvider ViewModel for a context; the context must resolve
 * to a HostActivity, or the cast throws.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.param.MobParamProvider;

public final class MobParamProviderFactory {
    public static MobParamProvider getMobParamProvider(Context context) {
        return ViewModelProviders.of((HostActivity) ActivityResolver2.findActivity(context)).get(MobParamProvider.class);
    }
}
