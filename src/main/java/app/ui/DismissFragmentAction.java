/*
 * A one-argument callback that ignores its argument, shows a fixed string-resource toast and then
 * dismisses the given subscription community fragment, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissFragmentAction extends LambdaBase implements Function1 {
    public final SubscriptionCommunityFragment fragment;

    public DismissFragmentAction(SubscriptionCommunityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ToastUtils.showToast(R.string.ws6);
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
