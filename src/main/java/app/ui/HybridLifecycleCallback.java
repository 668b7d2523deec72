/*
 * Hybrid-page lifecycle callback whose owner field is cast to a different type in each hook, and
 * each kind overrides only some of the hooks. Kind 0 fits touch and over-scroll listeners for a
 * creator center fragment once a WebKitView page is visible. Kind 1 registers an
 * AdjustableWhyThisVideoManager on the event bus when the context is created. Kind 2 releases a
 * HybridPageController's handler when the context is destroyed and absorbs load-error details.
 * Kind 3 runs a Function0 on destroy. Every other hook and kind falls back to KitLinkedNode's
 * behavior.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.ugc.aweme.compliance.business.whythisvideo.AdjustableWhyThisVideoManager;
import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterFragment;

import kotlin.jvm.functions.Function0;

public class HybridLifecycleCallback extends KitLinkedNode {
    public final int kind;
    public Object owner;

    public HybridLifecycleCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void onContextCreate$0(SparkContext sparkContext) {
        EventBusHelper.registerBus((AdjustableWhyThisVideoManager) this.owner);
    }

    private final void onContextDestroy$0(SparkContext sparkContext) {
        ((HybridPageController) this.owner).handler.release();
    }

    /**
     * The owner may be null for this kind. In that case destroy does nothing, and super.onDestroy
     * is not called either.
     */
    private final void onDestroy$0() {
        Function0 function0 = (Function0) this.owner;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Used for kind 2 only: the error details are consumed with no action, so the base
     * implementation is never reached for that kind.
     */
    private final void onLoadErrorDetail$0(KitView kitView, String str, String str2) {
    }

    /**
     * Only WebKitView pages get the listeners; any other KitView, or null, leaves the page
     * unchanged. Setting the touch listener again on a later visible call replaces the earlier
     * one.
     */
    private final void onPageVisible$0(KitView kitView) {
        WebKitView webKitView;
        if ((kitView instanceof WebKitView) && (webKitView = (WebKitView) kitView) != null) {
            webKitView.setOnTouchListener(new CreatorCenterTouchListener((CreatorCenterFragment) this.owner));
            webKitView.setWebOverScrollByListener(new CreatorCenterOverScrollListener((CreatorCenterFragment) this.owner));
        }
    }

    @Override
    public final void onContextCreate(SparkContext sparkContext) {
        // Each hook checks its own kind number, so a given kind only changes the hooks that name
        // it.
        switch (this.kind) {
            case 1:
                onContextCreate$0(sparkContext);
                return;
            default:
                super.onContextCreate(sparkContext);
                return;
        }
    }

    @Override
    public final void onContextDestroy(SparkContext sparkContext) {
        switch (this.kind) {
            case 2:
                onContextDestroy$0(sparkContext);
                return;
            default:
                super.onContextDestroy(sparkContext);
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 3:
                onDestroy$0();
                return;
            default:
                super.onDestroy();
                return;
        }
    }

    @Override
    public final void onLoadErrorDetail(KitView kitView, String str, String str2) {
        switch (this.kind) {
            case 2:
                onLoadErrorDetail$0(kitView, str, str2);
                return;
            default:
                super.onLoadErrorDetail(kitView, str, str2);
                return;
        }
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        switch (this.kind) {
            case 0:
                onPageVisible$0(kitView);
                return;
            default:
                super.onPageVisible(kitView);
                return;
        }
    }
}
