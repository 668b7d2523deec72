/*
 * On click, sends the page's subscribe result and then notifies the host with the page, in that
 * order; the clicked view is ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

public final class PrivilegePageClickListener implements View.OnClickListener {
	public final SubPrivilegeDetailFullPage page;

	public PrivilegePageClickListener(SubPrivilegeDetailFullPage page_) {
		this.page = page_;
	}

	@Override
    public final void onClick(View view) {
		this.page.sendSubscribeResult();
		HostNotifier.notifyHost(this.page);
	}
}
