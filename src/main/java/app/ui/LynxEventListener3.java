/*
 * Reacts to hybrid view lifecycle callbacks for two host types chosen by kind. For kind 0 the host
 * is a DynamicCardView: each handled callback logs its name with the hybridView hash code and the
 * uuid, and first-screen and page-update also measure and attach the view's root view. For kind 1
 * the host is a BulletinHybridCardView: first-screen and page-update request a layout of its
 * lynxView, and LJIILJJIL also resets loading and shows the current card again. Callbacks a kind
 * does not handle go to LynxViewClient.
 */
package app.ui;

import android.view.View;

import com.zenlafen.tasm.LynxViewClient;

import java.util.Map;

public class LynxEventListener3 extends LynxViewClient {

    // Selects which host type this client reports to.
    public final int kind;
    public Object host;

    public LynxEventListener3(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Logs text such as onDataUpdated(123456, <uuid>) through StringBuilderUtils; a missing
     * hybridView prints 0 in place of a hash code.
     */
    public static final void logDataUpdated(LynxEventListener3 self) {
        KitView kitView =
                ((DynamicCardView)self.host).hybridView;

        StringBuilder stringBuilder =
                StringBuilderUtils.newBuilder()
                        .append("onDataUpdated(" + (kitView != null ? kitView.hashCode() : 0) + ", " + ((DynamicCardView)self.host).uuid + ')');

        StringBuilderUtils.log(stringBuilder);
    }

    public static final void onDynamicCardFirstScreen(LynxEventListener3 self) {
        KitView kitView =
                ((DynamicCardView)self.host).hybridView;

        StringBuilder stringBuilder =
                StringBuilderUtils.newBuilder()
                        .append("onFirstScreen(" + (kitView != null ? kitView.hashCode() : 0) + ", " + ((DynamicCardView)self.host).uuid + ')');

        StringBuilderUtils.log(stringBuilder);

        // hybridView is read again after logging; when it or its root view is null, the log line
        // is the only effect.
        kitView = ((DynamicCardView)self.host).hybridView;

        if (kitView != null) {
            View view = kitView.getRootView();

            // The measurement update runs before the root view is attached.
            if (view != null) {
                ((DynamicCardView)self.host).onMeasureUpdate2(view);
                ((DynamicCardView)self.host).attachView(view);
            }
        }
    }

    public static final void onBulletinCardFirstScreen(LynxEventListener3 self) {
        LayoutRoot2 layoutRoot =
                ((BulletinHybridCardView)self.host).lynxView;

        if (layoutRoot != null) {
            layoutRoot.requestLayout();
        }
    }

    /**
     * Resets loadingState, requests a layout, then shows currentCard again with true; with no
     * current card only the first two steps happen.
     */
    public static final void refreshBulletinCard(LynxEventListener3 self) {
        ((BulletinHybridCardView)self.host).loadingState.reset();

        LayoutRoot2 layoutRoot =
                ((BulletinHybridCardView)self.host).lynxView;

        if (layoutRoot != null) {
            layoutRoot.requestLayout();
        }
        
        BulletinHybridCardItem item = 
                ((BulletinHybridCardView)self.host).currentCard;

        if (item != null) { 
           ((BulletinHybridCardView)self.host).cardShower.show(item, true);
        }
    }

    public static final void onDynamicCardPageUpdate(LynxEventListener3 self) {
        KitView kitView =
                ((DynamicCardView)self.host).hybridView;

        StringBuilder stringBuilder =
                StringBuilderUtils.newBuilder()
                        .append("onPageUpdate(" + (kitView != null ? kitView.hashCode() : 0) + ", " + ((DynamicCardView)self.host).uuid + ')');

        // Unlike first screen, the text is built before hybridView is re-read and logged
        // afterwards; the message still reflects the first read.
        kitView = ((DynamicCardView)self.host).hybridView;

        StringBuilderUtils.log(stringBuilder);

        if (kitView != null) {
            View view = kitView.getRootView();

            if (view != null) {
                ((DynamicCardView)self.host).onMeasureUpdate2(view);
                ((DynamicCardView)self.host).attachView(view);
            }
        }
    }

    public static final void onBulletinCardPageUpdate(LynxEventListener3 self) {
        LayoutRoot2 layoutRoot =
                ((BulletinHybridCardView)self.host).lynxView;

        if (layoutRoot != null) {
            layoutRoot.requestLayout();
        }
    }

    public static final void logTimingSetup(
            LynxEventListener3 self,
            Map allTiming
    ) {
        Map map;
        Object drawEnd;
        // Only a nested map under setup_timing is searched; if allTiming is null, or setup_timing
        // is missing or not a Map, drawEnd is null.
        Object setupTiming =
                allTiming != null
                        ? allTiming.get("setup_timing")
                        : null;

        if (setupTiming instanceof Map) {
            map = (Map)setupTiming;
        } else {
            map = null;
        }

        drawEnd = map != null ? map.get("draw_end") : null;

        KitView kitView =
                ((DynamicCardView)self.host).hybridView;

        // drawEnd is printed only when it is a Long: a nested draw_end of 1500L logs drawEnd=1500,
        // while an Integer 1500 logs drawEnd=null.
        StringBuilder stringBuilder =
                StringBuilderUtils.newBuilder()
                        .append(
                                "onTimingSetup("
                                        + (kitView != null ? kitView.hashCode() : 0)
                                        + ", "
                                        + ((DynamicCardView)self.host).uuid
                                        + ") drawEnd="
                                        + (drawEnd instanceof Long ? drawEnd : null));

        StringBuilderUtils.log(stringBuilder);
    }

    public static final void logTimingUpdate(
            LynxEventListener3 self,
            String updateTiming,
            Map timingInfo,
            Map updateFlag
    ) {
        // Only the view hash and uuid are logged; none of the three timing arguments appear in the
        // message.
        KitView kitView =
                ((DynamicCardView)self.host).hybridView;

        StringBuilder stringBuilder =
                StringBuilderUtils.newBuilder()
                        .append(
                                "onTimingUpdate("
                                        + (kitView != null ? kitView.hashCode() : 0)
                                        + ", "
                                        + ((DynamicCardView)self.host).uuid
                                        + ')');

        StringBuilderUtils.log(stringBuilder);
    }

    public static final void logUpdateDataWithoutChange(LynxEventListener3 self) {
        KitView kitView =
                ((DynamicCardView)self.host).hybridView;

        StringBuilder stringBuilder =
                StringBuilderUtils.newBuilder()
                        .append("onUpdateDataWithoutChange(" + (kitView != null ? kitView.hashCode() : 0) + ", " + ((DynamicCardView)self.host).uuid + ')');

        StringBuilderUtils.log(stringBuilder);
        return;
    }

    @Override
    public final void onDataUpdated() {
        if (this.kind != 0) {
            super.onDataUpdated();
        } else {
            logDataUpdated(this);
        }
        return;
    }

    @Override
    public final void onFirstScreen() {
        switch (this.kind) {
            case 0:
                onDynamicCardFirstScreen(this);
                return;
            case 1:
                onBulletinCardFirstScreen(this);
                return;
            default:
                super.onFirstScreen();
                return;
        }
    }

    @Override
    public final void LJIILJJIL() {
        // 1 - kind is 0 only when kind is 1, so only the bulletin card handles this callback and
        // every other kind, including 0, uses the inherited one.
        switch (1 - this.kind) {
            case 0:
                refreshBulletinCard(this);
                return;
            default:
                super.LJIILJJIL();
                return;
        }
    }

    @Override
    public final void onPageUpdate() {
        switch (this.kind) {
            case 0:
                onDynamicCardPageUpdate(this);
                return;
            case 1:
                onBulletinCardPageUpdate(this);
                return;
            default:
                super.onPageUpdate();
                return;
        }
    }

    @Override
    public final void onTimingUpdate(
            String updateTiming,
            Map timingInfo,
            Map updateFlag
    ) {
        if (this.kind != 0) {
            super.onTimingUpdate(updateTiming, timingInfo, updateFlag);
        } else {
            logTimingUpdate(this, updateTiming, timingInfo, updateFlag);
        }
        return;
    }

    @Override
    public final void onUpdateDataWithoutChange() {
        if (this.kind != 0) {
            super.onUpdateDataWithoutChange();
        } else {
            logUpdateDataWithoutChange(this);
        }
        return;
    }

    @Override
    public final void onTimingSetup(Map<String, Object> timing) {
        if (this.kind != 0) {
            super.onTimingSetup(timing);
        } else {
            logTimingSetup(this, timing);
        }
        return;
    }
}
