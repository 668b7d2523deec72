/*
 * View holder for a PGC privilege row that shows or hides a badge view based on the item's
 * community identity data. The badge view is looked up lazily, on the first bind that has a
 * fragment.
 */
package app.ui;

import android.view.View;

import webcast.api.pgc_sub.PGCCommunityIdentity;
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcCommunityIdentityHolder extends PrivilegeItemHolder2 {

    public final DeferredValue2 badgeView;

    public PgcCommunityIdentityHolder(View itemView) {
        super(itemView);
        this.badgeView = LazyFactory2.create(new ViewLookupLambda(itemView));
    }

    @Override
    public final void bind(BaseItemModel item) {
        PgcPrivilegeItem2 privilegeItem2 = (PgcPrivilegeItem2) item;
        super.bindItemOnce(privilegeItem2);
        PGCGetSubPrivilegeDetailResponse.Data data = privilegeItem2.data;
        if (privilegeItem2.fragment != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only when
            // communityIdentity exists and shouldShowCommentBadge is true. The item's data must be
            // non-null at this point.
            View value = (View) this.badgeView.getValue();
            PGCCommunityIdentity communityIdentity = data.communityIdentity;
            ViewUtils5.setVisibility((communityIdentity != null && communityIdentity.shouldShowCommentBadge) ? 0 : 8, value);
        }
    }
}
