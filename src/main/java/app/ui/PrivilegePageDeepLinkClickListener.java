/*
 * On click, only notifies the host with the page and sends no subscribe result; the clicked view
 * is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

public final class PrivilegePageDeepLinkClickListener implements View.OnClickListener {
	public final SubPrivilegeDetailFullPage page;

	public PrivilegePageDeepLinkClickListener(SubPrivilegeDetailFullPage page_) {
		this.page = page_;
	}

	@Override
    public final void onClick(View view) {
		HostNotifier.notifyHost(this.page);
	}
}
