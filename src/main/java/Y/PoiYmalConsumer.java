/*
 * Handles two unrelated results, selected by switchId. Case 0 is the error path of adding or
 * removing a video in a mix: it reports failure to the MixOperationCallback, then toasts either
 * the server's error message or a fixed string resource. Case 1 turns a triple of module,
 * need-more flag and cursor into cell models. It then resumes the waiting continuation with a
 * result that carries the cursor only while more pages remain.
 */
package Y;

import app.ui.ValueTriple;
import app.ui.Continuation;
import app.ui.SuccessResult5;
import app.ui.ApiResult;
import app.ui.SuccessResult6;
import app.ui.MixResultFactory;
import app.ui.MixOperation;
import app.ui.MixOperationCallback;
import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.SlashCellWrapper;
import app.ui.EmptyList2;
import app.ui.ApiServerException2;
import app.ui.ToastBuilder6;
import app.ui.Result2;

import android.app.Activity;

import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiVerticalInfiniteYmalAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class PoiYmalConsumer implements Consumer2 {
    public final int switchId;

    /**
     * Operation code compared with VIDEOADD in case 0; passed to createCellModels in case 1.
     */
    public int operation;
    public Object target;
    /**
     * The Activity used for toasts in case 0, or the Continuation to resume in case 1.
     */
    public Object context;

    public PoiYmalConsumer(int operation, Object target, Object context, int switchId) {
        this.switchId = switchId;
        this.operation = operation;
        this.target = target;
        this.context = context;
    }

    public static final void acceptCase0(PoiYmalConsumer consumer, Object value) {
        TraceLogger.begin("AddFeedVideoToMixHelper@fc03.addOrRemoveVideoToMix$result$2");
        Throwable th = (Throwable) value;
        // Any operation code other than VIDEOADD's is reported as a failed removal.
        if (consumer.operation == MixOperation.VIDEOADD.getOperation()) {
            ((MixOperationCallback) consumer.target).onAddResult(false);
        } else {
            ((MixOperationCallback) consumer.target).onRemoveResult(false);
        }
        String str = null;
        // Only ApiServerException2 can supply a message. Any other throwable, or a null message,
        // falls back to the string resource.
        if (th instanceof ApiServerException2) {
            ApiServerException2 apiException = (ApiServerException2) th;
            if (apiException != null) {
                str = apiException.getErrorMsg();
            }
        }
        if (str != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6((Activity) consumer.context);
            toastBuilder.setText(str);
            toastBuilder.show();
        } else {
            ToastBuilder6 toastBuilder2 = new ToastBuilder6((Activity) consumer.context);
            toastBuilder2.setTextRes(R.string.squ);
            toastBuilder2.show();
        }
        TraceLogger.end("AddFeedVideoToMixHelper@fc03.addOrRemoveVideoToMix$result$2");
    }

    public static final void acceptCase1(PoiYmalConsumer consumer, Object value) {
        TraceLogger.begin("PoiVerticalInfiniteYmalAssem@1537.loadMoreYmal$2");
        ValueTriple valueTriple = (ValueTriple) value;
        // The triple must hold a module, a Boolean and a Number, in that order; a null second or
        // third element would throw when unboxed.
        List<SlashCellWrapper> cellWrappers = ((PoiVerticalInfiniteYmalAssem) consumer.target).createCellModels((PoiDetailYmalModule) valueTriple.getFirst(), consumer.operation);
        boolean needLoadMore = ((Boolean) valueTriple.getSecond()).booleanValue();
        int cursor = ((Number) valueTriple.getThird()).intValue();
        // Paging continues only when more is requested and the cursor is positive. True with
        // cursor 20 yields a result carrying 20, while true with cursor 0 yields a plain result
        // with no cursor.
        if (needLoadMore && cursor > 0) {
            Continuation continuation = (Continuation) consumer.context;
            MixResultFactory apiResult = ApiResult.companion;
            // A null cell list is replaced by an empty list, so the continuation always receives a
            // non-null list.
            if (cellWrappers == null) {
                cellWrappers = EmptyList2.INSTANCE;
            }
            SuccessResult6<Integer, List<SlashCellWrapper>> resultWithCursor = MixResultFactory.createWithDefaults(apiResult, null, cursor, cellWrappers, 1);
            Result2.constructor_impl(resultWithCursor);
            // Each branch resumes the continuation exactly once with its result.
            continuation.resumeWith(resultWithCursor);
        } else {
            Continuation continuation2 = (Continuation) consumer.context;
            MixResultFactory apiResult2 = ApiResult.companion;
            if (cellWrappers == null) {
                cellWrappers = EmptyList2.INSTANCE;
            }
            apiResult2.getClass();
            SuccessResult5<List<SlashCellWrapper>> result = new SuccessResult5<>(cellWrappers);
            Result2.constructor_impl(result);
            continuation2.resumeWith(result);
        }
        TraceLogger.end("PoiVerticalInfiniteYmalAssem@1537.loadMoreYmal$2");
    }

    @Override
    public final void accept(Object value) {
        switch (switchId) {
            case 0: acceptCase0(this, value); break;
            case 1: acceptCase1(this, value); break;
        }
    }
}
