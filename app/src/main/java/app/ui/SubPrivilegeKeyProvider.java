/*
 * Lazily builds a row key for a sub privilege item from its item id, an underscore and the
 * fragment's packageId.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubPrivilegeKeyProvider extends Lambda implements Function0 {

    public final SubPrivilegeItem item;

    public SubPrivilegeKeyProvider(SubPrivilegeItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // When the fragment is null, StringBuilder appends "null", for example
        // "item_privilege_sub_gift_null". Otherwise the packageId follows the underscore.
        StringBuilder builder = StringBuilderUtils.newBuilder().append(this.item.getItemId()).append('_');
        AbsPrivilegeDetailBaseFragment absFragment = this.item.fragment;
        return StringBuilderUtils.build(builder.append(absFragment != null ? absFragment.packageId : null));
    }
}
