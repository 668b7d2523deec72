/*
 * Adjusts an auction card's price views and action buttons through independent static helpers,
 * each of which skips any view or lookup that is null instead of failing. It forces one price text
 * size onto the winner and loser price views, toggles which buttons show based on a callback
 * check, classifies price types, and fills button labels from a per-type template map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;

import java.util.Map;

import kotlin.text.StringsKt;

public final class AuctionPriceUtils {
    public static final void applyPriceSize(AuctionWinnerInfoController controller) {
        if (controller == null)
            return;
        // The size is fixed at 6, and this one value goes to all four targets below, so changing
        // it here changes every one of them.
        Integer size = Integer.valueOf(6);
        if (size == null)
            return;

        int priceSize = size.intValue();

        // 设置价格数字大小
        ProductPriceView4 winnerView = controller.winnerView;
        // Each chain of null checks skips only its own view, so a missing winner view still lets
        // the loser view be sized.
        if (winnerView != null) {
            PriceLayout2 controller2 = winnerView.getProductPriceController();
            if (controller2 != null) {
                CurrencyTextView priceNumView = controller2.priceNumView;
                if (priceNumView != null) {
                    priceNumView.setPriceSize(priceSize);
                }
            }
        }

        ProductPriceView4 loserView = controller.loserView;
        if (loserView != null) {
            PriceLayout2 controller2 = loserView.getProductPriceController();
            if (controller2 != null) {
                CurrencyTextView priceNumView = controller2.priceNumView;
                if (priceNumView != null) {
                    priceNumView.setPriceSize(priceSize);
                }
            }
        }

        // Besides the number view, the controller's default and long text sizes are set to the
        // same value, so both stored size fields match the number view.
        ProductPriceView4 winnerView2 = controller.winnerView;
        if (winnerView2 != null) {
            PriceLayout2 controller3 = winnerView2.getProductPriceController();
            if (controller3 != null) {
                controller3.defaultTextSize = priceSize;
                controller3.longTextSize = priceSize;
            }
        }

        ProductPriceView4 loserView2 = controller.loserView;
        if (loserView2 != null) {
            PriceLayout2 controller3 = loserView2.getProductPriceController();
            if (controller3 != null) {
                controller3.defaultTextSize = priceSize;
                controller3.longTextSize = priceSize;
            }
        }
    }

    public static void updateButtons(CustomButtonCallback customButtonCallback, Integer id, TuxButton purchaseButton, TuxButton addToCartButton, TuxButton disabledButton) {
        // customButtonCallback must be non-null because it is called unconditionally; id is passed
        // to it unchanged and may be null.
        if (customButtonCallback.checkEnabled(id)) {
            if (purchaseButton != null) {
                ViewUtils5.setVisibility(purchaseButton, 8);
            }
            if (addToCartButton != null) {
                ViewUtils5.setVisibility(addToCartButton, 0);
            }
            if (disabledButton != null) {
                ViewUtils5.setVisibility(disabledButton, 0);
            }
            // Only the enabled branch re-enables the add-to-cart button, and the return keeps the
            // default visibility settings below from undoing this branch.
            if (addToCartButton != null) {
                addToCartButton.setEnabled(true);
                return;
            }
            return;
        }

        // 默认情况
        if (purchaseButton != null) {
            ViewUtils5.setVisibility(purchaseButton, 0);
        }
        if (addToCartButton != null) {
            ViewUtils5.setVisibility(addToCartButton, 8);
        }
        if (disabledButton != null) {
            ViewUtils5.setVisibility(disabledButton, 8);
        }
    }

    public static boolean isSpecialType(Integer type) {
        // A null type gives false; otherwise the Integer is unboxed, so only 10 and 16 match.
        return type != null && (type == 10 || type == 16);
    }

    public static void setPriceText(TuxButton purchaseButton, TuxButton addToCartButton, Map priceTextMap, Integer priceType, SinglePriceItem saleModel) {

        String text = null;
        if (null != priceTextMap) {
            // Map keys are the type's decimal string, so priceType 3 looks up "3", while a null
            // priceType looks up the null key.
            String key = priceType == null ? null : String.valueOf(priceType);
            String template = (String) priceTextMap.get(key);
            if (template != null) {
                String salePrice = saleModel != null ? PriceTextBuilder.buildSalePriceText(saleModel) : "";
                // Every "{s_price}" is replaced case-sensitively; with no sale model it becomes
                // empty, so "Buy {s_price}" turns into "Buy ".
                text = StringsKt.replace(template, "{s_price}", salePrice, false);
            }
        }
        // text stays null when the map is null or has no template for the key, and that null is
        // still set on both buttons.
        if (purchaseButton != null) {
            TuxButton button = purchaseButton;
            button.setText(text);
        }

        if (addToCartButton != null) {
            addToCartButton.setText(text);
        }
    }



}
