/*
 * Hosts a PriceLayoutView as the mural component named "component_price", feeds style data to it,
 * and builds price animations for card status changes. createView builds the layout and seeds it
 * through setPriceData. bindData later passes new data to the existing layout and its controller.
 * createUpdateAnimators acts only on triggers whose target type is 1. It reads the from and to
 * statuses, decides which price strings should appear, and asks the layout's buildPriceAnimators
 * for fade-out and fade-in animators. Status 8 can also get a stepping price animator. Every path
 * returns a list, and the list is empty when nothing should animate.
 */
package app.ui;

import app.listener.PriceUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class PriceComponent2 extends AbsMuralComponent {

    public PriceComponent2(Context context) {
        super(context);
    }

    @Override
    public final void bindData(StyleDataHolder styleDataHolder) {
        StyleObjectParser styleObjectParser = (StyleObjectParser) styleDataHolder;
        super.bindData(styleObjectParser);
        PriceLayoutView priceLayoutView = (PriceLayoutView) view;
        if (priceLayoutView != null) {
            priceLayoutView.styleData = styleObjectParser;
            priceLayoutView.controller.bindModel(styleObjectParser);
        }
    }

    @Override
    public final void bind(Object obj) {
    }

    @Override
    public final List<Animator> createUpdateAnimators(AnimTriggerInfo animTriggerInfo) {
        List arrayList;
        PriceLayoutView priceLayoutView = (PriceLayoutView) view;
        if (priceLayoutView != null) {
            AnimTriggerInfo animTriggerInfo2 = animTriggerInfo;
            if (animTriggerInfo2.to.getType() == 1) {
                switch (animTriggerInfo2.to.getStatus()) {
                    case 2:
                        if (!(animTriggerInfo2.from.getStatus() == 2)) {
                            StyleDataHolder styleDataHolder = priceLayoutView.styleData;
                            PriceComponent priceComponent2;
                            // This branch runs when live status is not 3 or there is no component.
                            // The available price is set at once, preferring the formatted value
                            // and falling back to the raw price. The old origin price and discount
                            // fade out over 150 ms, and the new ones fade in after a 150 ms delay.
                            if (styleDataHolder == null || (priceComponent2 = (PriceComponent) styleDataHolder.component) == null || priceComponent2.getCurrentLiveStatus() != 3) {
                                PriceComponent3 priceComponent32 = priceLayoutView.controller;
                                StyleDataHolder styleDataHolder2 = priceLayoutView.styleData;
                                PriceComponent priceComponent;
                                String str;
                                String str2;
                                String str3 = null;
                                if (styleDataHolder2 == null || (priceComponent = (PriceComponent) styleDataHolder2.component) == null) {
                                    str = null;
                                } else {
                                    str = priceComponent.getFormatAvailablePrice();
                                }
                                if (str == null) {
                                    StyleDataHolder styleDataHolder3 = priceLayoutView.styleData;
                                    PriceComponent component;
                                    if (styleDataHolder3 == null || (component = (PriceComponent) styleDataHolder3.component) == null) {
                                        str = null;
                                    } else {
                                        str = component.getPrice();
                                    }
                                }
                                priceComponent32.updateAvailablePrice(str);
                                StyleDataHolder styleDataHolder4 = priceLayoutView.styleData;
                                PriceComponent priceComponent5;
                                if (styleDataHolder4 == null || (priceComponent5 = (PriceComponent) styleDataHolder4.component) == null) {
                                    str2 = null;
                                } else {
                                    str2 = priceComponent5.getFormatOriginPrice();
                                }
                                StyleDataHolder styleDataHolder5 = priceLayoutView.styleData;
                                PriceComponent priceComponent4;
                                if (!(styleDataHolder5 == null || (priceComponent4 = (PriceComponent) styleDataHolder5.component) == null)) {
                                    str3 = priceComponent4.getDiscountPrice();
                                }
                                arrayList = priceLayoutView.buildPriceAnimators(150, 150, str2, str3);
                            } else {
                                // At live status 3, the available price is taken from the
                                // atmosphere's formatted origin price. Null strings are passed on,
                                // so the origin price and discount tag fade out but get no fade-in
                                // animator.
                                StyleDataHolder styleDataHolder1 = priceLayoutView.styleData;
                                PriceComponent priceComponent1;
                                String formatOriginPrice = null;
                                if (styleDataHolder1 != null && (priceComponent1 = (PriceComponent) styleDataHolder1.component) != null) {
                                    FlashSaleAtmosphere flashSaleAtmosphere = priceComponent1.getFlashSaleAtmosphere();
                                    if (flashSaleAtmosphere != null) {
                                        formatOriginPrice = flashSaleAtmosphere.formatOriginPrice;
                                    }
                                }
                                priceLayoutView.controller.updateAvailablePrice(formatOriginPrice);
                                arrayList = priceLayoutView.buildPriceAnimators(150, 150, null, null);
                            }
                        } else {
                            arrayList = EmptyList2.INSTANCE;
                        }
                        if (arrayList != null) {
                            return arrayList;
                        }
                        return EmptyList2.INSTANCE;
                    case 4:
                        // Entering status 4 only fades the origin price and discount tag to
                        // transparent over 100 ms. No text changes here, and a missing view adds
                        // no animator.
                        if (!(animTriggerInfo2.from.getStatus() != 4)) {
                            arrayList = EmptyList2.INSTANCE;
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList = arrayList2;
                            View view2 = priceLayoutView.controller.originPriceView;
                            Animator createAnimator = view2 != null ? AlphaAnimators2.createAnimator(view2.getAlpha(), 0.0f, view2) : null;
                            if (createAnimator != null) {
                                Animator animator5 = createAnimator;
                                animator5.setDuration(100);
                                arrayList2.add(animator5);
                            }
                            View view3 = priceLayoutView.controller.discountTagView;
                            Animator createAnimator2 = view3 != null ? AlphaAnimators2.createAnimator(view3.getAlpha(), 0.0f, view3) : null;
                            if (createAnimator2 != null) {
                                Animator animator6 = createAnimator2;
                                animator6.setDuration(100);
                                arrayList2.add(animator6);
                            }
                        }
                        if (arrayList != null) {
                            return arrayList;
                        }
                        return EmptyList2.INSTANCE;
                    case 8:
                        if (!(animTriggerInfo2.from.getStatus() != 8)) {
                            arrayList = EmptyList2.INSTANCE;
                        } else {
                            // Coming from status 4, the old prices fade out only while live status is 3
                            long fadeOutDuration = 150;
                            // A fade-out of 0 makes buildPriceAnimators write the new texts at
                            // once instead of fading the old ones out.
                            if (animTriggerInfo2.from.getStatus() == 4) {
                                StyleDataHolder styleDataHolder6 = priceLayoutView.styleData;
                                PriceComponent priceComponent6;
                                if (styleDataHolder6 == null || (priceComponent6 = (PriceComponent) styleDataHolder6.component) == null || priceComponent6.getCurrentLiveStatus() != 3) {
                                    fadeOutDuration = 0;
                                }
                            }
                            String str4;
                            String str5 = null;
                            StyleDataHolder styleDataHolder8 = priceLayoutView.styleData;
                            PriceComponent priceComponent7;
                            if (styleDataHolder8 == null || (priceComponent7 = (PriceComponent) styleDataHolder8.component) == null) {
                                str4 = null;
                            } else {
                                str4 = priceComponent7.getFormatOriginPrice();
                            }
                            StyleDataHolder styleDataHolder9 = priceLayoutView.styleData;
                            PriceComponent priceComponent8;
                            if (!(styleDataHolder9 == null || (priceComponent8 = (PriceComponent) styleDataHolder9.component) == null)) {
                                str5 = priceComponent8.getDiscountPrice();
                            }
                            // The new origin price and discount fade in after a 550 ms delay, well
                            // after the 150 ms fade-out.
                            arrayList = priceLayoutView.buildPriceAnimators(fadeOutDuration, 550, str4, str5);
                            StyleDataHolder styleDataHolder14 = priceLayoutView.styleData;
                            PriceComponent priceComponent9;
                            if (styleDataHolder14 != null && (priceComponent9 = (PriceComponent) styleDataHolder14.component) != null) {
                                FlashSaleAtmosphere flashSaleAtmosphere = priceComponent9.getFlashSaleAtmosphere();
                                if (flashSaleAtmosphere != null) {
                                    List<String> animatorPriceList = flashSaleAtmosphere.animatorPriceList;
                                    // buildPriceAnimators returns a fresh ArrayList, so adding the
                                    // stepping animator to it is allowed.
                                    if (animatorPriceList != null && !animatorPriceList.isEmpty()) {
                                        // Steps the shown price through the list of intermediate prices
                                        ValueAnimator priceAnimator = ValueAnimator.ofInt(0, animatorPriceList.size() - 1);
                                        priceAnimator.setDuration(500L);
                                        priceAnimator.setInterpolator(new DecelerateInterpolator());
                                        priceAnimator.addUpdateListener(new PriceUpdateListener(priceLayoutView.controller, animatorPriceList, 7));
                                        ((Animator) priceAnimator).setDuration(500L);
                                        arrayList.add(priceAnimator);
                                        // Returning here skips setting formatPrice directly, so
                                        // the stepping animator alone sets the final shown price.
                                        return arrayList;
                                    }
                                    // When there is no step list, the final price is shown at once
                                    // with no animation.
                                    priceLayoutView.controller.updateAvailablePrice(flashSaleAtmosphere.formatPrice);
                                }
                            }
                        }
                        if (arrayList != null) {
                            return arrayList;
                        }
                        return EmptyList2.INSTANCE;
                }
            }
        }
        // This is reached when there is no view, the target type is not 1, or the status is not
        // one of 2, 4 or 8.
        return EmptyList2.INSTANCE;
    }

    @Override
    public final Object createView(StyleDataHolder styleDataHolder) {
        StyleObjectParser styleObjectParser = (StyleObjectParser) styleDataHolder;
        View view = this.view;
        if (view == null) {
            PriceLayoutView priceLayoutView = new PriceLayoutView(this.context, null, 0);
            priceLayoutView.setPriceData(styleObjectParser);
            view = priceLayoutView;
        }
        return view;
    }

    @Override
    public final boolean isBlank() {
        View view = this.view;
        // As with other components, a gone view is never blank. Otherwise the view is blank when
        // it is missing, has no children, or is fully transparent.
        return view == null || view.getVisibility() != 8 ? ((ViewGroup) this.view) == null || ((ViewGroup) this.view).getChildCount() <= 0 || this.view == null || this.view.getAlpha() <= 0.0f : false;
    }

    @Override
    public final String name() {
        return "component_price";
    }

    @Override
    public final int getViewId() {
        return R.id.o7p;
    }
}
