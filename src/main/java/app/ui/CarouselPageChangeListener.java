/*
 * Page listener for a carousel banner card that drives auto-scrolling and logs a show event for
 * each selected page. When the state becomes 0, it cancels any pending auto-scroll runnable and,
 * if there is more than one page, posts a new one after the card's delay. State 1 only cancels the
 * runnable. Selecting a page records the index, recolors the dots and sends a pipo_card_show
 * event. That event's parameters merge the rank with the card-context, banner and selected-item
 * parameters.
 */
package app.ui;

import app.ui.runnable.CarouselAutoScrollRunnable;

import com.bytedance.pipo.stellar.base.card.CarouselBannerCard;
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class CarouselPageChangeListener extends PageChangeListener8 {
    public final CarouselBannerCard card;
    public final CarouselBannerDO banner;
    public final CardTheme theme;

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Only states 0 and 1 are handled; any other state leaves the pending runnable untouched.
        if (i == 0) {
            long autoScrollDelay = this.card.autoScrollDelay;
            CarouselAutoScrollRunnable runnable = this.card.autoScrollRunnable;
            // Removing the old runnable first keeps at most one auto-scroll queued from here.
            if (runnable != null) {
                this.card.pagerView.removeCallbacks(runnable);
            }

            // With one page there is nothing to scroll to, so no runnable is posted.
            if (this.card.pageCount > 1) {
                this.card.autoScrollRunnable = new CarouselAutoScrollRunnable(autoScrollDelay, this.card, 3);
                ViewUtils5.postDelayed(autoScrollDelay, this.card.pagerView, this.card.autoScrollRunnable);
            }
        } else if (i == 1) {
            CarouselAutoScrollRunnable runnable2 = this.card.autoScrollRunnable;
            if (runnable2 != null) {
                this.card.pagerView.removeCallbacks(runnable2);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        CarouselBannerCard bannerCard = this.card;
        bannerCard.currentIndex = i;
        bannerCard.updateDotColors(this.banner, this.theme);
        // The banner card is read as a BaseCardHolder to reach its card context.
        BaseCardHolder holder = this.card;
        CarouselBannerDO carouselBanner = this.banner;
        CardContext5 cardContext = holder.cardInfo;
        Map<String, Object> itemTrackingParams = null;
        Function0<Map<String, Object>> paramsProvider;
        Map<String, Object> providedParams;
        if (cardContext != null && (paramsProvider = cardContext.paramsProvider) != null) {
            providedParams = paramsProvider.invoke();
        } else {
            providedParams = null;
        }
        List<CardDO> items = carouselBanner.getItems();
        if (items != null) {
            // The item at the selected index supplies item parameters; when there is no item, they
            // stay null.
            BaseWidgetDO item = (BaseWidgetDO) ListUtils17.getOrNull(i, items);
            if (item != null) {
                itemTrackingParams = item.getTrackingParams();
            }
        }
        Pair[] pairArr = new Pair[1];
        pairArr[0] = new Pair("rank", Integer.valueOf(i));
        Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
        // Later putAll calls overwrite earlier keys, so item parameters beat banner parameters,
        // which beat context parameters, which beat rank. For example, page 2 with an item map
        // holding rank 5 logs rank 5.
        mutableMapOf.putAll(providedParams == null ? MapUtilsKt.emptyMap() : providedParams);
        Map<String, Object> bannerTrackingParams = carouselBanner.getTrackingParams();
        mutableMapOf.putAll(bannerTrackingParams == null ? MapUtilsKt.emptyMap() : bannerTrackingParams);
        mutableMapOf.putAll(itemTrackingParams == null ? MapUtilsKt.emptyMap() : itemTrackingParams);
        BnplEventLogger.INSTANCE.getClass();
        BnplEventLogger.trackEvent("pipo_card_show", mutableMapOf);
    }

    public CarouselPageChangeListener(CarouselBannerCard card, CarouselBannerDO banner, CardTheme theme) {
        this.card = card;
        this.banner = banner;
        this.theme = theme;
    }
}
