/*
 * Coroutine body that starts a bulletin's display. It sets the text view's horizontal scroll from
 * computeScrollX and hides the left background. It shows the overflow marker only when the given
 * text measures wider than the text view. It then launches BulletinDisplayContinuation in the same
 * scope with the view and text, and returns Unit right after launching, without waiting for that
 * child. invoke runs a fresh copy built by create, which stores the scope the launch needs.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * 公告栏开始展示
 */
@CoroutineDebugMetadata(c = "com.bytedance.android.live.rank.impl.list.bulletin.BulletinView$startDisplay$1", f = "BulletinView.kt", l = {}, m = "invokeSuspend")
public final class BulletinDisplayCoroutine extends SuspendLambdaBase implements Function2<CoroutineContextHolder, CoroutineContinuation<? super Unit>, Object> {
    public Object scope;
    public final BulletinView bulletinView;
    // The overflow check measures this value, not whatever the text view currently shows.
    public final String text;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinView@89c6.startDisplay$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        CoroutineContextHolder coroutinescope = (CoroutineContextHolder) scope;
        final BulletinView bulletinview = bulletinView;
        bulletinview.textView.setScrollX(bulletinview.computeScrollX());
        ViewUtils5.setVisibility(View.GONE, bulletinView.leftBackground);
        Paint paint = bulletinView.textView.getPaint();
        // A null Paint counts as width 0, which keeps the overflow marker hidden.
        if ((paint != null ? paint.measureText(text) : 0.0F) > bulletinView.textView.getWidth()) {
            ViewUtils5.setVisibility(View.VISIBLE, bulletinView.overflowView);
        } else {
            ViewUtils5.setVisibility(View.GONE, bulletinView.overflowView);
        }
        // Launched, not awaited: the body returns Unit while the child continues on its own.
        CoroutineLauncher6.launch(coroutinescope, null, null, new BulletinDisplayContinuation(bulletinView, text, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinView@89c6.startDisplay$1");
        return unit;
    }

    public BulletinDisplayCoroutine(final BulletinView bulletinview, final String text, CoroutineContinuation<? super BulletinDisplayCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.bulletinView = bulletinview;
        this.text = text;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        BulletinDisplayCoroutine coroutine = new BulletinDisplayCoroutine(this.bulletinView, this.text, (CoroutineContinuation) continuation);
        coroutine.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
