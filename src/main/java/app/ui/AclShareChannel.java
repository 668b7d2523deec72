/*
 * Decorates a panel item with an ACLCommonShare record that decides visibility, priority and
 * dismissibility. Without a record, visibility falls back to the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.AclType;

public class AclShareChannel extends DelegatingPanelItem {

    public final ACLCommonShare aclShare;

    public AclShareChannel(PanelItem delegate, ACLCommonShare aclShare) {
        super(delegate);
        this.aclShare = aclShare;
    }

    @Override
    public boolean isHidden() {
        ACLCommonShare data = this.aclShare;

        // A show type of 1 means hidden. The one exception is a SHARE_GENERAL record on a key that
        // the eligibility helper enables. For example, show type 1 with SHARE_GENERAL on an
        // enabled key returns false, while the same record with another ACL type returns true.
        if (data != null) {
            AclType awemeAclType = data.getAwemeAclType();
            AclType type = AclType.SHARE_GENERAL;

            if (awemeAclType == type) {
                ShareEligibilityHelper helper = ShareAwemeAdapter.eligibilityHelper;
                String key = this.delegate.key();
                helper.getClass();

                // Generic share ACL is ignored for channels the helper allows
                if (ShareEligibilityHelper.isAclChannelEnabled(key) && data.getShowType() == 1) {
                    return false;
                }
            }

            return data.getShowType() == 1;
        }

        return super.isHidden();
    }

    @Override
    public final int getPriority3() {
        ACLCommonShare data = this.aclShare;

        if (data != null) {
            // The ACL code is used directly as the priority. With no record, the priority is 1
            // when hidden and 0 when visible.
            return data.getCode();
        }

        return this.isHidden() ? 1 : 0;
    }

    @Override
    public final boolean isDismissible() {
        ACLCommonShare data = this.aclShare;
        // Only an ACL code of exactly 2 makes the item dismissible. A missing record means it is
        // not dismissible.
        return data != null && data.getCode() == 2;
    }
}
