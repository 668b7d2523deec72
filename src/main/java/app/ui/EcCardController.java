/*
 * Keeps one card delegate and routes the feed card lifecycle callbacks to it. onCardAttach reads
 * the layout type from the cached card data for the video. From that it decides whether the
 * current delegate can stay, or whether a new holder must be built for the container, and then it
 * binds the data. The other callbacks forward to whichever delegate is current and do nothing
 * while it is null. The delegate field is the only state, and every call shares it, so nothing
 * reaches a holder until an attach with a non-null container has run.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardVoucher;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * 电商卡片Controller，按卡片布局类型创建卡片 delegate 并把回调转发给它。
 */
public final class EcCardController implements FeedEcCardListener {
    /**
     * The current card holder. It is null until the first attach that has a container, and
     * onCardAttach replaces it when the layout or coupon style changes.
     */
    public EcCardHolderBase delegate;

    @Override
    public final void onCardAttach(Fragment fragment, Aweme aweme, FeedEcCardData  feedEcCardData, CardContainer2 container) {
        // With no container there is nothing to build into, so the delegate is neither replaced
        // nor bound.
        if (container == null) return;

        // 布局类型未变时复用当前 delegate，LINEAR 还要求优惠券样式一致
        boolean reuseDelegate = false;
        if (delegate != null) {
            // The layout is taken from the registry entry for this aweme, not from the
            // feedEcCardData argument. That argument is only passed on to onCardBind.
            EcCardDataHolder newDataHolderCheck = FeedCardCacheRegistry.getOrCreate(aweme);
            FeedEcCardData newCardData = newDataHolderCheck.getCardData();
            FeedEcCardConfig newCardConfig = newCardData != null ? newCardData.config : null;
            CardLayoutType newLayoutType = null;
            if (newCardConfig != null) {
                newLayoutType = EcCardUtils.getLayoutType(newCardConfig);
            }

            // The delegate's own data holder supplies the old layout. It stays null if the holder,
            // the data or the config is missing.
            CardLayoutType existingLayoutType = null;
            if (delegate != null) {
                EcCardDataHolder existingDataHolder = delegate.cardDataHolder;
                if (existingDataHolder != null) {
                    FeedEcCardData existingCardData = existingDataHolder.getCardData();
                    FeedEcCardConfig existingCardConfig = existingCardData != null ? existingCardData.config : null;
                    if (existingCardConfig != null) {
                        existingLayoutType = EcCardUtils.getLayoutType(existingCardConfig);
                    }
                }
            }
            // Equality includes the case where both are null. A missing config on both sides
            // counts as the same non-LINEAR layout, so the delegate is kept.
            if (newLayoutType == existingLayoutType) {
                if (newLayoutType != CardLayoutType.LINEAR) {
                    reuseDelegate = true;
                } else {
                    // A LINEAR holder is built with a fixed coupon mode and variant, so it is kept
                    // only if both still match. newCardData is non-null here, because a LINEAR
                    // type could only come from a non-null config.
                    FeedEcSearchCardData newSearchCardData = newCardData.searchCardData;
                    int newCouponUiStyle = 0;
                    boolean newHasVoucher = false;
                    if (newSearchCardData != null) {
                        newCouponUiStyle = newSearchCardData.couponUiStyle;
                        if (newCouponUiStyle != 0) {
                            List<FeedEcSearchCardVoucher> cardSearchVoucher = newSearchCardData.cardSearchVoucher;
                            // Coupon mode needs a non-zero style and a non-null first voucher. For
                            // example, style 0 with vouchers present gives false, and the list is
                            // not read.
                            newHasVoucher = cardSearchVoucher != null && ListProtector.get(cardSearchVoucher, 0) != null;
                        }
                    }
                    // A LINEAR delegate of any other class is never reused.
                    if (delegate instanceof EcSearchFeedCardHolder) {
                        EcSearchFeedCardHolder cardHolder = (EcSearchFeedCardHolder) delegate;
                        if (cardHolder != null && cardHolder.isCouponMode == newHasVoucher && cardHolder.layoutVariant == newCouponUiStyle) {
                            reuseDelegate = true;
                        }
                    }
                }
            }
        }

        if (!reuseDelegate) {
            View delegateView = null;
            if (delegate != null) {
                delegateView = delegate.getView();
            }
            // The outgoing delegate's view, or null when there is none, is handed to the container
            // helper before the replacement is created.
            ViewUtils5.attachToContainer(delegateView, container);

            // The same registry lookup is repeated. The holder class is chosen from this data.
            EcCardDataHolder dataHolder = FeedCardCacheRegistry.getOrCreate(aweme);
            FeedEcCardData cardData = dataHolder.getCardData();
            FeedEcCardConfig cardConfig = cardData != null ? cardData.config : null;
            if (cardConfig != null) {
                CardLayoutType layoutType = EcCardUtils.getLayoutType(cardConfig);
                if (layoutType != null) {
                    // Each layout maps to one holder class. FOUR_GRIDS, any unlisted layout, a
                    // null layout type and a missing config all fall back to
                    // EcSearchFeedCardHolder with its default constructor.
                    switch (layoutType) {
                        case SINGLE_CARD:
                            delegate = new EcCardDotBanner(container, fragment);
                            break;
                        case SINGLE_CARD2:
                            delegate = new EcSearchVoucherCardHolder(container, fragment);
                            break;
                        case SINGLE_CARD3:
                            delegate = new EcCardDotBannerLight(container, fragment);
                            break;
                        case SINGLE_CARD4:
                            delegate = new EcSearchImageBanner(container, fragment);
                            break;
                        case LINEAR: {
                            // This repeats the coupon test from the reuse check. A holder built
                            // here therefore passes that check on the next attach if the data has
                            // not changed.
                            int couponUiStyle = (cardData != null && cardData.searchCardData != null) ? cardData.searchCardData.couponUiStyle : 0;
                            boolean hasVoucher = (couponUiStyle != 0 && cardData != null && cardData.searchCardData != null
                                && cardData.searchCardData.cardSearchVoucher != null
                                && ListProtector.get(cardData.searchCardData.cardSearchVoucher, 0) != null);
                            delegate = new EcSearchFeedCardHolder(container, fragment, hasVoucher, couponUiStyle);
                            break; }
                        case FOUR_GRIDS:
                            delegate = new EcSearchFeedCardHolder(container, fragment);
                            break;
                        case FULL_SCREEN:
                            delegate = new EcSearchFullScreenCard(container, fragment);
                            break;
                        default:
                            delegate = new EcSearchFeedCardHolder(container, fragment);
                            break;
                    }
                } else {
                    delegate = new EcSearchFeedCardHolder(container, fragment);
                }
            } else {
                delegate = new EcSearchFeedCardHolder(container, fragment);
            }
        }

        // Binding runs on both the reuse path and the rebuild path, so a kept delegate still
        // receives the new data and aweme.
        if (delegate != null) {
            delegate.onCardBind(feedEcCardData, aweme);
        }
    }

    @Override
    public final void onCardDetach(Aweme aweme, FeedEcCardData feedEcCardData) {
        if (delegate != null) {
            delegate.onCardDetach(feedEcCardData, aweme);
        }

        // The static flag on EcSearchCardClickHandler is cleared on every detach, even when there
        // is no delegate.
        EcSearchCardClickHandler.cardShown = false;
    }

    @Override
    public final void onCardHide(Aweme aweme, FeedEcCardData feedEcCardData) {
        if (delegate != null) {
            delegate.onCardShow(feedEcCardData, aweme);
        }
    }

    @Override
    public final void onCardProgress(Aweme aweme, FeedEcCardData feedEcCardData, int index) {
        // The index is passed first to match the delegate's parameter order.
        if (delegate != null) {
            delegate.onItemChanged(index, aweme, feedEcCardData);
        }
    }

    @Override
    public final void onCardClick(Aweme aweme, FeedEcCardData feedEcCardData) {
        if (delegate != null) {
            delegate.onCardClick(feedEcCardData, aweme);
        }
    }

    @Override
    public final void onCardChanged(Aweme aweme, FeedEcCardData feedEcCardData, boolean visibleState) {
        if (delegate != null) {
            // visibleState is passed through unchanged as the first argument.
            delegate.onVisibilityChanged(visibleState, aweme, feedEcCardData);
        }
    }
}
