/*
 * Receives hybrid kit view load and render callbacks and routes them by dispatch type to one of
 * four targets: a BulletinHybridCardView for 0, a BooleanHolder for 1, a
 * LinkMicFeedCoverViewManager for 2 and an EasterEggForShareAssem for 3. Each callback overrides
 * only the types it needs and sends every other type to the AbstractErrorListener default. The
 * cover manager's perfStats are filled in across calls: data arrival and render both measure time
 * from its startLoadTime and set bits in its state.
 */
package app.ui;

import Y.ARunnableS113S0100000_28;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem;

/**
 * Hybrid kit lifecycle callback whose behaviour is selected by the dispatch type.
 */
public class HybridLoadCallback2 extends AbstractErrorListener {

    public HybridLoadCallback2(Object target, int dispatchType) {
        super();
        this.dispatchType = dispatchType;
        this.target = target;
    }
    public final int dispatchType;
    public Object target;

    @Override
    public final void onLoadErrorInfo(KitView kitView, String url, LoadError error) {
        // Load errors have a handler for types 0 to 3, and any other type falls back to the
        // parent's behaviour.
        switch (this.dispatchType) {
               case 0:
                   onLoadErrorInfo$0(this, kitView, url, error);
                   break;
               case 1:
                   onLoadErrorInfo$1(this, kitView, url, error);
                   break;
               case 2:
                   onLoadErrorInfo$2(this, kitView, url, error);
                   break;
               case 3:
                   onLoadErrorInfo$3(this, kitView, url, error);
                   break;
               default:
                   super.onLoadErrorInfo(kitView, url, error);
                   break;
           }
    }

    @Override
    public final void onRender(KitView kitView) {
        // The handler suffixes are offset from the dispatch type here: type 1 runs onRender$0,
        // type 2 runs onRender$1 and type 3 runs onRender$2, while type 0 goes to the parent.
        switch (this.dispatchType) {
               case 1:
                   onRender$0(this, kitView);
                   break;
               case 2:
                   onRender$1(this, kitView);
                   break;
               case 3:
                   onRender$2(this, kitView);
                   break;
               default:
                   super.onRender(kitView);
                   break;
           }
    }

    @Override
    public final void onPageStart(KitView kitView, String url) {
        // Only type 3 has its own page-start handler.
        switch (this.dispatchType) {
               case 3:
                   onPageStart$0(this, kitView, url);
                   break;
               default:
                   super.onPageStart(kitView, url);
                   break;
           }
    }

    @Override
    public final void onPageData(String url, byte[] data) {
        // The same offset applies to page data: type 1 runs onPageData$0 and type 2 runs
        // onPageData$1.
        switch (this.dispatchType) {
               case 1:
                   onPageData$0(this, url, data);
                   break;
               case 2:
                   onPageData$1(this, url, data);
                   break;
               default:
                   super.onPageData(url, data);
                   break;
           }
    }

    public static final void onLoadErrorInfo$0(HybridLoadCallback2 HybridLoadCallback$0, KitView kitView, String url, LoadError error) {
        HandlerHook.viewPost(((BulletinHybridCardView) HybridLoadCallback$0.target).contentView, new ARunnableS113S0100000_28((BulletinHybridCardView) HybridLoadCallback$0.target, 0));
    }

    public static final void onLoadErrorInfo$1(HybridLoadCallback2 HybridLoadCallback$1, KitView kitView, String url, LoadError error) {
    }

    /**
     * Records error.getError() as the perf stats' error reason and overwrites any earlier value.
     */
    public static final void onLoadErrorInfo$2(HybridLoadCallback2 HybridLoadCallback$2, KitView kitView, String url, LoadError error) {
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$2.target).perfStats.errorReason = error.getError();
    }

    public static final void onLoadErrorInfo$3(HybridLoadCallback2 HybridLoadCallback$3, KitView kitView, String iUrl, LoadError error) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadFailed(url=").append(iUrl).append(", hybridKitError=").append(error.getError()).append(')'));
        View rv = ((EasterEggForShareAssem) HybridLoadCallback$3.target).getRootView();
        // The atName view is removed only when the root view is a FrameLayout; any other root, or
        // none, leaves it in place.
        FrameLayout frameLayout = (FrameLayout) (rv instanceof FrameLayout ? rv : null);
        if (frameLayout != null) {
            ViewUtils5.removeChildView(((EasterEggForShareAssem) HybridLoadCallback$3.target).atName, frameLayout);
        }
    }

    public static final void onRender$0(HybridLoadCallback2 HybridLoadCallback$0, KitView kitView) {
        ((BooleanHolder) HybridLoadCallback$0.target).element = true;
    }

    /**
     * Sets the bit with value 4 in the state flags without clearing the other bits, and marks the
     * load finished. The duration is wall-clock time since startLoadTime: a start at 1000 ms and a
     * render at 1350 ms records 350. After that the cover is marked as shown.
     */
    public static final void onRender$1(HybridLoadCallback2 HybridLoadCallback$1, KitView kitView) {
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.state |= 4;
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.loadFinish = true;
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.loadDuration = System.currentTimeMillis() - ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.startLoadTime;
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).markCoverShown();
    }

    public static final void onRender$2(HybridLoadCallback2 HybridLoadCallback$2, KitView kitView) {
    }

    public static final void onPageStart$0(HybridLoadCallback2 HybridLoadCallback$0, KitView kitView, String url) {
    }

    public static final void onPageData$0(HybridLoadCallback2 HybridLoadCallback$0, String url, byte[] data) {
    }

    /**
     * Data arrival sets the bit with value 8 alongside any bits already set. dataDuration is
     * measured from the same startLoadTime as the render duration, so the two can be compared
     * directly.
     */
    public static final void onPageData$1(HybridLoadCallback2 HybridLoadCallback$1, String url, byte[] data) {
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.state |= 8;
        ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.dataDuration = System.currentTimeMillis() - ((LinkMicFeedCoverViewManager) HybridLoadCallback$1.target).perfStats.startLoadTime;
    }
}
