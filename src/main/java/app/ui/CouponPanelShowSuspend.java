/*
 * Coroutine body that shows a discount coupon panel for a mini-app response. When the response is
 * valid and has a nonempty discount rate, it puts the rate on the ribbon view and replaces any
 * earlier dialog with a non-dismissable panel whose title embeds the rate. It shows that panel
 * through the host activity's fragment manager, logs a show event and restarts a timer
 * subscription. The callback then always receives true. The assem's dialogFragment and disposable
 * fields are shared state that this body overwrites.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.intro.TuxPanel;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.payment.coupon.TiktokMinisMonetizationCheckQcpxResponse;
import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Y.ActionConsumer3;

/**
 * Kotlin suspend lambda of arity two: create clones it with a new continuation, and invoke runs
 * the body once with Unit.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem$showSurfacePopupHandler$2$1$1$1", f = "MinisCouponAssem.kt", l = {}, m = "invokeSuspend")
public final class CouponPanelShowSuspend extends SuspendLambda implements Function2 {
    public final TiktokMinisMonetizationCheckQcpxResponse response;
    public final MinisCouponAssem assem;
    public final Function1<Boolean, Unit> callback;

    public CouponPanelShowSuspend(TiktokMinisMonetizationCheckQcpxResponse tiktokMinisMonetizationCheckQcpxResponse, MinisCouponAssem minisCouponAssem, Function1<? super Boolean, Unit> function1, Continuation<? super CouponPanelShowSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.response = tiktokMinisMonetizationCheckQcpxResponse;
        this.assem = minisCouponAssem;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance sharing the same response, assem and callback.
        return (Continuation<Unit>) (Continuation) new CouponPanelShowSuspend(this.response, this.assem, this.callback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponPanelShowSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinisCouponAssem@34fb.showSurfacePopupHandler$2$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure result, before any UI work happens.
        ResultUtils.throwOnFailure(obj);
        // An invalid response, or a null or empty discount rate, skips all UI and goes straight to
        // the callback.
        if (this.response.isValid) {
            String str = this.response.discountRate;
            if (str != null && str.length() != 0) {
                // The lazily obtained ribbon may be null, so the text is shown only when the view
                // exists.
                BulletinCloseableTextView bulletinCloseableTextView = (BulletinCloseableTextView) this.assem.ribbon.getValue();
                if (bulletinCloseableTextView != null) {
                    bulletinCloseableTextView.showText(this.response.discountRate);
                }
                MinisCouponAssem minisCouponAssem = this.assem;
                Context context = minisCouponAssem.getContext_2();
                String str2 = this.response.discountRate;
                // Without a context no panel is built, though the ribbon text above has already
                // been set.
                if (context != null) {
                    PanelBuilder2 panelBuilder2 = new PanelBuilder2();
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.resId = R.drawable.nu;
                    panelBuilder2.icon = drawableBuilder.build(context);
                    panelBuilder2.style = 1;
                    panelBuilder2.cancelable = false;
                    panelBuilder2.title = ViewUtils5.format(StringResolver5.getString(R.string.y32), Arrays.copyOf(new Object[]{str2}, 1));
                    panelBuilder2.confirmText = StringResolver5.getString(R.string.y2z);
                    panelBuilder2.button = (DialogButtonConfig) minisCouponAssem.buttonConfigLazy.getValue();
                    // Any earlier dialog is dismissed first, allowing state loss so the call does
                    // not fail after state is saved.
                    DialogFragment dialogFragment = minisCouponAssem.dialogFragment;
                    if (dialogFragment != null) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                    TuxPanel tuxPanel = panelBuilder2.build().panel;
                    tuxPanel.dismissible = false;
                    tuxPanel.panelListener = new CouponPanelListener(minisCouponAssem, 2);
                    // Stored before showing, so a later run can dismiss it even if the show below
                    // is skipped.
                    minisCouponAssem.dialogFragment = tuxPanel;
                    // With no host activity or fragment manager, the panel is stored but never
                    // shown, and no event or timer starts.
                    HostActivity hostActivityFindHostActivity = TuxDialogHelper.findHostActivity(context);
                    if (hostActivityFindHostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivityFindHostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            tuxPanel.show(supportFragmentManager, "minis-CouponPanelManager");
                            SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
                            // Event parameters come from the current schema data, or an empty map
                            // when none is set.
                            Map extraParams = schemaParserData != null ? schemaParserData.getExtraParams() : MapUtilsKt.emptyMap();
                            ServiceLocator15.instance.initAccountService();
                            EventTracker43.trackEventAll("tm_coupon_panel_show", extraParams);
                            // The previous subscription is disposed before being replaced, so at
                            // most one is held per assem.
                            Disposable8 disposable8 = minisCouponAssem.disposable;
                            if (disposable8 != null) {
                                disposable8.dispose();
                            }
                            minisCouponAssem.disposable = (Disposable8) Observable4.timer(1L, TimeUnit.SECONDS).take(5L).observeOn(MainScheduler.get()).subscribe(new ActionConsumer3(minisCouponAssem, 186));
                        }
                    }
                }
            }
        }
        // Runs regardless of which of the checks above passed.
        this.callback.invoke(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler$2$1$1$1");
        return unit;
    }
}
