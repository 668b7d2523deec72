/*
 * A coroutine body that adds a sticker set to the detail view model's repository, shows a
 * confirmation toast on the captured view, and logs a set-added analytics event. The constructor
 * captures the set id, view, set info, view model, extra params and the search and recommend
 * flags. create copies these into a new instance bound to the given continuation. invoke calls
 * create and then invokeSuspend with Unit. The body has no suspension points, so it runs straight
 * through and returns Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel$addStickerSet$2$2$1", f = "StickerSetDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerSetSuspendLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ View $view;
    public final /* synthetic */ StickerSetInfo $info;
    public final /* synthetic */ Map<String, String> $extraParams;
    public final /* synthetic */ boolean $isFromSearch;
    public final /* synthetic */ boolean $isRecommend;
    public final /* synthetic */ long $setId;
    public final /* synthetic */ StickerSetDetailViewModel this$0;

    public AddStickerSetSuspendLambda(long setId, View view, StickerSetInfo stickerSetInfo, StickerSetDetailViewModel stickerSetDetailViewModel, Map<String, String> map, Continuation continuation, boolean isFromSearch, boolean isRecommend) {
        // An arity of 2 matches Function2, whose invoke takes a scope and a continuation.
        super(2, continuation);
        this.this$0 = stickerSetDetailViewModel;
        this.$info = stickerSetInfo;
        this.$view = view;
        this.$setId = setId;
        this.$isFromSearch = isFromSearch;
        this.$isRecommend = isRecommend;
        this.$extraParams = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance with its own continuation instead of reusing this one;
        // the obj argument is not used.
        return (Continuation<Unit>) (Continuation) new AddStickerSetSuspendLambda(this.$setId, this.$view, this.$info, this.this$0, this.$extraParams, continuation, this.$isFromSearch, this.$isRecommend);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerSetDetailViewModel@6524.addStickerSet$2$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The repository write comes first, so the toast and the analytics event run only after it
        // returns; if it throws, neither runs.
        this.this$0.getRepository().addStickerSet(this.$info);
        ToastBuilder toastBuilder = new ToastBuilder(this.$view);
        toastBuilder.setMessage(com.ss.android.ugc.tiktok.lite.R.string.sy0);
        toastBuilder.show();
        StickerStoreApi imStickerAnalytics = IMStickerApi.instance.getStickerService().getImStickerAnalytics();
        // The set id is logged as decimal text, for example 6524 becomes "6524".
        String valueOf = String.valueOf(this.$setId);
        Long authorUid = this.$info.getAuthorUid();
        String str = "sticker_set_details_page";
        // A null author uid is passed as null rather than as the text "null", which String.valueOf
        // would give.
        String authorId = authorUid != null ? authorUid.toString() : null;
        Integer stickerType = this.$info.getStickerType();
        int type = StickerType.ANIMATED.getType();
        // The animated flag is true only when the set's sticker type is non-null and equals the
        // ANIMATED type code, so a missing type counts as not animated. The search and recommend
        // flags and the extra params pass through unchanged.
        imStickerAnalytics.logStickerSetAdded(valueOf, authorId, str, stickerType != null && stickerType.intValue() == type, true, this.$isFromSearch, this.$isRecommend, this.$extraParams, ServiceLocator.instance.getTrackParams());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerSetDetailViewModel@6524.addStickerSet$2$2$1");
        return unit;
    }
}
