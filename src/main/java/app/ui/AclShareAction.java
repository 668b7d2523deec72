/*
 * Wraps another panel item and lets an optional ACLCommonShare override it: showType 1 disables
 * the item, code 2 marks it recommended, and any present ACL supplies the label code. Otherwise
 * each answer comes from the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;

public final class AclShareAction extends DelegatingSharePanelItem {
	
	public final ACLCommonShare aclShare;

	@Override
	public int getLabelRes() {
		ACLCommonShare aCLCommonShare = this.aclShare;
		if (aCLCommonShare != null) {
			return aCLCommonShare.getCode ();
		}
		// Without an ACL the code is 1 for a disabled item and 0 for an enabled one.
		return !enable () ? 1 : 0;
	}

	@Override
	public boolean enable() {
		ACLCommonShare aCLCommonShare = this.aclShare;
		if (aCLCommonShare != null && aCLCommonShare.getShowType () == 1) {
			return false;
		}
		return this.delegate.enable ();
	}
	
	@Override
	public boolean isRecommended() {
		ACLCommonShare aCLCommonShare = this.aclShare;
		if (aCLCommonShare != null && aCLCommonShare.getCode () == 2) {
			return true;
		}
		return this.delegate.isRecommended ();
	}
	
	public AclShareAction(SharePanelItem sharePanelItem, ACLCommonShare aCLCommonShare) {
		super (sharePanelItem);
		this.aclShare = aCLCommonShare;
	}
}
