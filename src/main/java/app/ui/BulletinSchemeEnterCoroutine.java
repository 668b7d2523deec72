/*
 * Suspend lambda that BulletinSchemeLoadCallback launches on the main dispatcher; it starts the
 * scheme-entry work on the IO dispatcher. It keeps the board id, widget, entrance and previous
 * page. create copies these into a new instance for a new continuation, and invoke runs that
 * instance at once. invokeSuspend launches EnterDecorationFromSchemeCoroutine in the widget's
 * coroutine scope holder and returns Unit without waiting for it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletinSchemeEnterCoroutine extends SuspendLambdaBase implements Function2<Object, CoroutineContinuation<? super Unit>, Object> {
    public final long $boardId;
    public final String $previousPage;
    public final String $showEntrance;
    public final PreviewBulletinEditWidget this$0;

    public BulletinSchemeEnterCoroutine(long j, PreviewBulletinEditWidget previewBulletinEditWidget, String str, String str2, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$boardId = j;
        this.this$0 = previewBulletinEditWidget;
        this.$showEntrance = str;
        this.$previousPage = str2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        long j = this.$boardId;
        PreviewBulletinEditWidget previewBulletinEditWidget = this.this$0;
        String str = this.$showEntrance;
        String str2 = this.$previousPage;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BulletinSchemeEnterCoroutine(j, previewBulletinEditWidget, str, str2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BulletinSchemeEnterCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreviewBulletinEditWidget@2c55.enterDecorationEditFromScheme$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any IO work is launched.
        ResultUtils.throwOnFailure(obj);
        PreviewBulletinEditWidget previewBulletinEditWidget = this.this$0;
        // The launched job is not stored here. The inner coroutine receives the same four values
        // that this one captured.
        CoroutineLauncher6.launch$default(previewBulletinEditWidget.coroutineScopeHolder, CoroutineDispatchers.ioDispatcher, null, new EnterDecorationFromSchemeCoroutine(this.$boardId, previewBulletinEditWidget, this.$showEntrance, this.$previousPage, null), 2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreviewBulletinEditWidget@2c55.enterDecorationEditFromScheme$1");
        return unit;
    }
}
