/*
 * Packs eight four-argument callbacks into one class: the constructor stores a holder (a list view
 * holder or a search card component) and a kind, and invoke() dispatches on kind to a static body
 * that casts holder to the type that body expects. Seven of the bodies read the arguments as a
 * success flag, an action text, an opaque payload and an ExceptionUX value. On failure they show a
 * no-network error on the holder's item view. On success they hand everything to the holder's view
 * model together with the holder's lifecycle scope. The remaining body forwards to a panel's
 * submit callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.PdpSkuHolderV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals.PdpCouponPromotionVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.UsSkuVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.skc.SeaPdpSkcVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.skunew.SeaPdpSkuVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardTextAssem;

import kotlin.Unit;

/**
 * Every body returns Unit.INSTANCE, so for kinds 0 to 7 the caller gets a Unit result; any other
 * kind returns null without touching holder.
 */
public class PdpActionFunction extends LambdaBase implements FourArgCallback {
   // Selects which of the merged callback bodies runs in invoke().
   public final int kind;
   /**
    * Typed as Object so one field can serve all seven constructor overloads; each body casts it,
    * so a kind paired with a holder of another class fails with ClassCastException at that cast.
    */
   public Object holder;

   /**
    * Passes 4 to the base, matching the four parameters of invoke; kind 6 is the only body that
    * casts holder to PdpSkuHolderV2, so this overload pairs with that kind.
    */
   public PdpActionFunction(PdpSkuHolderV2 targetHolder, int kind) {
      super(4);
      this.kind = kind;
      this.holder = targetHolder;
   }

   /**
    * Kind 0. p0 is unboxed to boolean, so a null success flag throws NullPointerException, while
    * p3 may be null because a reference cast accepts null. p2 is passed on unchanged.
    */
   public static final Object invokeSeaPdpSkc(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        ExceptionUX exception = (ExceptionUX) p3;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((SeaPdpSkcVH) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            PdpViewModel viewModel = ((SeaPdpSkcVH) function.holder).getViewModel();
            Context context = ((SeaPdpSkcVH) function.holder).itemView.getContext();
            PdpFragmentViews cartAnimator = ((SeaPdpSkcVH) function.holder).getViewModel().cartAnimator;
            // Arguments in order: context, the content view from the view model's cartAnimator or
            // null when none is set, action text, payload, the holder's lifecycle scope (any
            // coroutine launched in it follows the holder's lifecycle), and the ExceptionUX from
            // p3.
            viewModel.performAction(context, cartAnimator != null ? cartAnimator.findContentView() : null, actionText, p2, LifecycleOwnerKt.getLifecycleScope((SeaPdpSkcVH) function.holder), exception);
        }
        return Unit.INSTANCE;
   }

   /**
    * Kind 1. Same flow as kind 0 but for the SeaPdpSkcVH class from the sea.modulesdui package,
    * whose view model is a SeaPdpViewModel; the content view comes from its cartAnimationHost and
    * the call goes to performSeaAction.
    */
   public static final Object invokeSeaPdpSkcLegacy(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        ExceptionUX exception = (ExceptionUX) p3;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            SeaPdpViewModel viewModel = ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH) function.holder).getViewModel();
            Context context = ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH) function.holder).itemView.getContext();
            SeaPdpFragmentViews cartAnimator = ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH) function.holder).getViewModel().cartAnimationHost;
            viewModel.performSeaAction(context, cartAnimator != null ? cartAnimator.findContentView() : null, actionText, p2, LifecycleOwnerKt.getLifecycleScope((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH) function.holder), exception);
        }
        return Unit.INSTANCE;
   }

   /**
    * Kind 2. Only p0 is converted: any Number is narrowed with intValue(), e.g. a Long 7 becomes
    * 7, while p1 and p2 pass through and p3 is ignored. When the panel config or its
    * submitCallback is null nothing is called and Unit is still returned.
    */
   public static final Object invokeSearchTop1Text(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        int type = ((Number) p0).intValue();
        PanelConfig panelConfig = ((SearchTop1CardTextAssem) function.holder).getPanelConfig();
        FourArgCallback fourArgCallback = panelConfig != null ? panelConfig.submitCallback : null;
        if (fourArgCallback != null)
            fourArgCallback.invoke(type, p1, p2, true);
        return Unit.INSTANCE;
   }

   /**
    * Kind 3. The view passed to performAction is the holder's ecFragment view, not a view found
    * through a cart animator as in the other success paths.
    */
   public static final Object invokeUsSku(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        ExceptionUX exception = (ExceptionUX) p3;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((UsSkuVH) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            ((UsSkuVH) function.holder).getPdpViewModel().performAction(((UsSkuVH) function.holder).itemView.getContext(), ((UsSkuVH) function.holder).ecFragment.getView(), actionText, p2, LifecycleOwnerKt.getLifecycleScope((UsSkuVH) function.holder), exception);
        }
        return Unit.INSTANCE;
   }

   /**
    * Kind 4. The view model comes from getValue() on the holder's viewModel field, cast to
    * SeaPdpViewModel; it is read twice, once for the call target and once for cartAnimationHost.
    */
   public static final Object invokeSeaPdpSkuNew(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        ExceptionUX exception = (ExceptionUX) p3;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            SeaPdpViewModel value = (SeaPdpViewModel) ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH) function.holder).viewModel.getValue();
            Context context = ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH) function.holder).itemView.getContext();
            SeaPdpFragmentViews cartAnimator = ((SeaPdpViewModel) ((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH) function.holder).viewModel.getValue()).cartAnimationHost;
            value.performSeaAction(context, cartAnimator != null ? cartAnimator.findContentView() : null, actionText, p2, LifecycleOwnerKt.getLifecycleScope((com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH) function.holder), exception);
        }
        return Unit.INSTANCE;
   }

   /**
    * Kind 5. p3 is not read and the last argument to performAction is null, so no ExceptionUX
    * reaches the view model from this holder; otherwise the flow matches kind 0.
    */
   public static final Object invokePdpCouponPromotion(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((PdpCouponPromotionVH) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            PdpViewModel viewModel = ((PdpCouponPromotionVH) function.holder).getViewModel();
            Context context = ((PdpCouponPromotionVH) function.holder).itemView.getContext();
            PdpFragmentViews cartAnimator = ((PdpCouponPromotionVH) function.holder).getViewModel().cartAnimator;
            viewModel.performAction(context, cartAnimator != null ? cartAnimator.findContentView() : null, actionText, p2, LifecycleOwnerKt.getLifecycleScope((PdpCouponPromotionVH) function.holder), null);
        }
        return Unit.INSTANCE;
   }

   /**
    * Kind 6. Like kind 5, it ignores p3 and passes null as the exception.
    */
   public static final Object invokePdpSkuHolder(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((PdpSkuHolderV2) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            PdpViewModel viewModel = ((PdpSkuHolderV2) function.holder).getViewModel();
            Context context = ((PdpSkuHolderV2) function.holder).itemView.getContext();
            PdpFragmentViews cartAnimator = ((PdpSkuHolderV2) function.holder).getViewModel().cartAnimator;
            viewModel.performAction(context, cartAnimator != null ? cartAnimator.findContentView() : null, actionText, p2, LifecycleOwnerKt.getLifecycleScope((PdpSkuHolderV2) function.holder), null);
        }
        return Unit.INSTANCE;
   }

   /**
    * Kind 7 for the SeaPdpSkuVH class from the modulesdui.sea package. getValue() on its viewModel
    * field is cast to PdpViewModel, so it uses cartAnimator and performAction, not the sea
    * variants used by kind 4.
    */
   public static final Object invokeSeaPdpSku(PdpActionFunction function, Object p0, Object p1, Object p2, Object p3) {
        boolean success = (boolean) p0;
        String actionText = (String) p1;
        ExceptionUX exception = (ExceptionUX) p3;
        if (!success) {
            NoNetHandler noNetHandler = NoNetHandler.INSTANCE;
            View view = ((SeaPdpSkuVH) function.holder).itemView;
            noNetHandler.showError(view, actionText);
        } else {
            PdpViewModel value = (PdpViewModel) ((SeaPdpSkuVH) function.holder).viewModel.getValue();
            Context context = ((SeaPdpSkuVH) function.holder).itemView.getContext();
            PdpFragmentViews cartAnimator = ((PdpViewModel) ((SeaPdpSkuVH) function.holder).viewModel.getValue()).cartAnimator;
            value.performAction(context, cartAnimator != null ? cartAnimator.findContentView() : null, actionText, p2, LifecycleOwnerKt.getLifecycleScope((SeaPdpSkuVH) function.holder), exception);
        }
        return Unit.INSTANCE;
   }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // kind is final and set once in the constructor, so an instance runs the same body on
        // every call; e.g. kind 3 routes each call to invokeUsSku.
        switch (this.kind) {
            case 0:
                return invokeSeaPdpSkc(this, p0, p1, p2, p3);
            case 1:
                return invokeSeaPdpSkcLegacy(this, p0, p1, p2, p3);
            case 2:
                return invokeSearchTop1Text(this, p0, p1, p2, p3);
            case 3:
                return invokeUsSku(this, p0, p1, p2, p3);
            case 4:
                return invokeSeaPdpSkuNew(this, p0, p1, p2, p3);
            case 5:
                return invokePdpCouponPromotion(this, p0, p1, p2, p3);
            case 6:
                return invokePdpSkuHolder(this, p0, p1, p2, p3);
            case 7:
                return invokeSeaPdpSku(this, p0, p1, p2, p3);
            default:
                break;
        }
        // Reached only for kinds outside 0 to 7, and holder is not cast on this path.
        return null;
    }

    /**
     * The overloads differ only in parameter type and store both fields the same way. Matching
     * bodies: PdpCouponPromotionVH goes with kind 5 here, SearchTop1CardTextAssem with kind 2, the
     * imported SeaPdpSkuVH with kind 7 and UsSkuVH with kind 3.
     */
    public PdpActionFunction(PdpCouponPromotionVH targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
    public PdpActionFunction(SearchTop1CardTextAssem targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
    public PdpActionFunction(SeaPdpSkuVH targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
    /**
     * The only body casting to this sea.modulesdui SeaPdpSkcVH is kind 1.
     */
    public PdpActionFunction(com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
    /**
     * The only body casting to this sea.modulesdui SeaPdpSkuVH is kind 4.
     */
    public PdpActionFunction(com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skunew.SeaPdpSkuVH targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
    /**
     * The imported SeaPdpSkcVH is cast only by kind 0.
     */
    public PdpActionFunction(SeaPdpSkcVH targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
    public PdpActionFunction(UsSkuVH targetHolder, int kind) {
        super(4);
        this.kind = kind;
        this.holder = targetHolder;
    }
}
