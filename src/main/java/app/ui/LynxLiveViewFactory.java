/*
 * Registers one of three Lynx UI behaviours, chosen by kind, and builds the matching view when
 * Lynx asks for one.
 */
package app.ui;

import com.zenlafen.animax.util.LynxAnimaX;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.ecommerce.player.live.lynx.ECLynxLiveView;
import com.ss.android.ugc.aweme.ecommerce.player.live.lynx.LynxMMKLiveView;

import app.lynx.LynxContext;

public class LynxLiveViewFactory extends BaseBehavior {
    public final int kind;

    public LynxLiveViewFactory(int kind) {
        // Kind 0 gives the tag "x-ecom-live", kind 1 gives "mmk-live", and any other value gives
        // "animax-view".
        super(kind == 0 ? "x-ecom-live" : (kind == 1 ? "mmk-live" : "animax-view"), false, false, false);
        this.kind = kind;
    }

    public static final LynxUI createEcLiveView(app.ui.LynxLiveViewFactory me, LynxContext context) {
        return (LynxUI)(new ECLynxLiveView(context));
    }

    public static final LynxUI createMmkLiveView(app.ui.LynxLiveViewFactory me, LynxContext context) {
        return (LynxUI)(new LynxMMKLiveView(context));
    }

    /**
     * Calls init(null) on the shared LynxAnimaX instance before every view it creates.
     */
    public static final LynxUI createAnimaxView(app.ui.LynxLiveViewFactory me, LynxContext context) {
        LynxAnimaX.inst().init(null);
        return (LynxUI)(LynxAnimaX.inst().createUI(context));
    }

    @Override
    public final LynxUI<?> createUI(LynxContext context) {
        switch (kind) {
        case 0: return createEcLiveView(this, context);
        case 1: return createMmkLiveView(this, context);
        case 2: return createAnimaxView(this, context);
        }
        // Kinds above 2 keep the "animax-view" tag but fall back to the base createUI.
        return super.createUI(context);
    }
}
