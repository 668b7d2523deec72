/*
 * Declares a transition listener that can also add animators for a flash-sale stock update, at a
 * given status, to a caller's list.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

import java.util.List;

public interface FlashSaleAnimatable extends TransitionListener2 {
    void animateStock(MuralStatus status, FlashSaleAtmosphereStock flashSaleAtmosphereStock, List<Animator> list);
}
