/*
 * A no-argument function that starts a share of the page's share image. It reads the image from
 * the page's subscriptionStatus field, and when both that image and the share button exist, it
 * hands a SubLinkShareRunnable to HandlerHook.viewPost with the button.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcShareImgPoster extends LambdaBase implements Function0 {
	public final SubPrivilegeDetailFullPage page;

	public PgcShareImgPoster(SubPrivilegeDetailFullPage page_) {
		super(0);
		this.page = page_;
	}

	@Override
    public final Object invoke() {
		ShareImage image = page.subscriptionStatus;
		// Both checks must pass. If the image or the button is missing, no share starts, and Unit
		// is still returned.
		if (image != null) {
			LiveIconView button = page.getShareButton();
			if (button != null) {
				HandlerHook.viewPost(button, new SubLinkShareRunnable(page, image));
			}
		}
		return Unit.INSTANCE;
	}
}
