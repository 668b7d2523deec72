/*
 * Callbacks a flow step uses to advance the flow with a bundle, report an error by type, dismiss a
 * fragment for a page, or fetch the current fragment.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;

public interface FlowCallback3 {

	void proceedFlow(Bundle bundle);

	void showError(int errorType, String str);

	void dismiss(BaseAccountFlowFragment fragment, NextPageType nextPageType);

	BaseAccountFlowFragment getCurrentFragment();
}
