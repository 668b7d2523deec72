/*
 * Kotlin Function1 that takes a toast string and shows it. When the string is null or empty, it
 * shows the khh string resource formatted with the anchor name from fragment.data instead. When
 * that name is empty too, it shows nothing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcPrivilegeToastAction extends Lambda implements Function1 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PgcPrivilegeToastAction(SubscriptionPrivilegeDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String toast = (String) p1;
        PGCGetSubPrivilegeDetailResponse.Data data = fragment.data;
        // fragment.data is read at call time, and null data passes null to UserNameFormatter. The
        // name is computed even when the given toast is the one shown.
        String name = UserNameFormatter.format(data != null ? data.anchorDetail : null);
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.show(toast);
        } else if (!TextUtils.isEmpty(name)) {
            ToastUtils.show(DisplayUtils.getStringFormatted(
                    com.ss.android.ugc.tiktok.lite.R.string.khh, name));
        }
        return Unit.INSTANCE;
    }
}
