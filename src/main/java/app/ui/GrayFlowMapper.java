/*
 * Three-argument suspend function that combines a view model flag with an incoming boolean. invoke
 * ignores its first argument and unboxes the second into Z$0 of a fresh instance tied to the
 * third, the continuation. It then runs invokeSuspend, which returns the boxed result without
 * suspending.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelBulletinBoardViewHolder$grayFlow$1", f = "SharePanelBulletinBoardViewHolder.kt", l = {}, m = "invokeSuspend")
public final class GrayFlowMapper extends SuspendLambda implements SuspendFunction3 {
    public final BulletinViewHolder $holder;
    public boolean Z$0;

    public GrayFlowMapper(BulletinViewHolder holder, Continuation<? super GrayFlowMapper> continuation) {
        super(3, (Continuation) continuation);
        this.$holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null second argument fails here when it is unboxed.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        GrayFlowMapper u = new GrayFlowMapper(this.$holder, continuation);
        u.Z$0 = booleanValue;
        return u.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SharePanelBulletinBoardViewHolder@6bb.grayFlow$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        boolean flag = this.Z$0;
        // Logical OR: true if either $holder.viewModel.grayEnabled or the passed flag is true; for
        // example, false and true give true.
        Boolean boxBoolean = Boolean.valueOf(this.$holder.viewModel.grayEnabled || flag);
        TraceSection.end("SharePanelBulletinBoardViewHolder@6bb.grayFlow$1");
        return boxBoolean;
    }
}
