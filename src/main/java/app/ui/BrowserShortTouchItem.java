/*
 * Card entry that opens a URI through the browser service into a 70 by 70 dp BaseCardView and
 * registers a BrowserLoadListener on it. createAnimation wraps the service's hide animator in a
 * ConditionalAnimatorWrapper together with this item and its isSilent flag. On destroy, a silent
 * item unloads its card, and every item marks its report finished; onPause releases the card.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.browser.IBrowserService;
import com.bytedance.android.livesdk.shorttouch.service.ShortTouchService;

public final class BrowserShortTouchItem implements ShortTouchCardInfo {
    public final BaseCardView browserView;
    /**
     * Passed to the animation wrapper, and decides whether onDestroy unloads the card.
     */
    public final boolean isSilent;
    public final ShortTouchService service;

    public BrowserShortTouchItem(Context context, Uri uri, ShortTouchService shortTouchService, boolean z) {
        this.service = shortTouchService;
        this.isSilent = z;
        BaseCardView cardView = ServiceLocator.get(IBrowserService.class).openUri(uri, null, context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) ResourceUtils.dpToPx(70.0f), (int) ResourceUtils.dpToPx(70.0f));
        // Fails fast if the browser service returned no view, before layout params or the callback
        // are applied.
        ViewHelper.checkNotNull(cardView);
        cardView.setLayoutParams(layoutParams);
        // The listener receives the card directly, so it does not depend on browserView being
        // assigned yet.
        cardView.setLoadCallback(new BrowserLoadListener(this, cardView));
        this.browserView = cardView;
    }

    @Override
    public final AnimationHandle createAnimation(ViewGroup viewGroup, boolean z) {
        return new ConditionalAnimatorWrapper(this.isSilent, this, this.service.createHideAnimator(viewGroup, z));
    }

    @Override
    public final View getView() {
        return this.browserView;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
        // Only silent items load null into the card; otherwise the card is left loaded.
        if (this.isSilent) {
            this.browserView.loadCard(null);
        }
        // Marked finished whenever a report exists for this key, silent or not.
        ShortTouchReport shortTouchReport = ShortTouchReporter.getReport(ReportKeyFactory.createKey(this));
        if (shortTouchReport != null) {
            shortTouchReport.finished = 1;
        }
    }

    @Override
    public final void onPause() {
        this.browserView.onRelease();
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final String getKey() {
        return ReportKeyFactory.createKey(this);
    }
}
