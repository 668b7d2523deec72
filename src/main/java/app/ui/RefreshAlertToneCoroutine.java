/*
 * Coroutine body that, after an alert tone fetch, asks the service's tone manager to download each
 * tone that has a URL and then refreshes the player. invoke() creates a fresh instance through
 * create(), which stores the boxed Result in `result`, and runs invokeSuspend() on it in one pass.
 * A failed fetch does nothing here: no download, no refresh and no state change. The only filter
 * is a non-empty URL, and no UI state is touched.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem;
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem;
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.GetAlertToneResponse;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.impl.MessageAlertToneService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.impl.MessageAlertToneService$refreshAlertTone$1", f = "MessageAlertToneService.kt", l = {}, m = "invokeSuspend")
public final class RefreshAlertToneCoroutine extends SuspendLambda implements Function2 {
    // Boxed fetch Result handed in by create() and read once in invokeSuspend().
    public Object result;
    // Service that owns the toneManager and the player used below.
    public final MessageAlertToneService this$0;

    public RefreshAlertToneCoroutine(MessageAlertToneService messageAlertToneService, Continuation<? super RefreshAlertToneCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = messageAlertToneService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Creating a new instance for each run keeps `result` private to that run.
        RefreshAlertToneCoroutine refreshAlertToneCoroutine = new RefreshAlertToneCoroutine(this.this$0, (Continuation) continuation);
        refreshAlertToneCoroutine.result = obj;
        return (Continuation<Unit>) (Continuation) refreshAlertToneCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object value = ((Result) obj).unbox_impl();
        Continuation continuation = (Continuation) obj2;
        return ((CoroutineScope) (Object) create(Result.box_impl(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MessageAlertToneService@8ee3.refreshAlertTone$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Object value = ((Result) this.result).unbox_impl();
        MessageAlertToneService messageAlertToneService = this.this$0;
        // Only a success Result is processed. A failure falls through to the end with no effect.
        if (Result.exceptionOrNull_impl(value) == null) {
            GetAlertToneResponse getAlertToneResponse = (GetAlertToneResponse) value;
            messageAlertToneService.getClass();
            List<AlertToneItem> list = getAlertToneResponse.alertToneInfo;
            // With a null alertToneInfo no downloads happen, and the isNotEmpty check below alone
            // decides whether the player refreshes.
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                Iterator<AlertToneItem> it = list.iterator();
                // Collects the value items of every tone item into one list. A null value list
                // counts as empty.
                while (it.hasNext()) {
                    List list2 = it.next().alertToneValueItems;
                    if (list2 == null) {
                        list2 = EmptyList2.INSTANCE;
                    }
                    CollectionNexPlus.addAll(list2, arrayList);
                }
                ArrayList withUrl = new ArrayList();
                Iterator iterator = arrayList.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Reset on each pass so that a null URL reads as empty and fails the length
                    // test. For example, URLs null, "" and "x" keep only "x".
                    String str = "";
                    if (!hasNext) {
                        break;
                    }
                    Object next = iterator.next();
                    String str2 = ((AlertToneValueItem) next).alertToneValueUrl;
                    if (str2 != null) {
                        str = str2;
                    }
                    if (str.length() > 0) {
                        withUrl.add(next);
                    }
                }
                Iterator it2 = withUrl.iterator();
                while (it2.hasNext()) {
                    AlertToneValueItem alertToneValueItem = (AlertToneValueItem) it2.next();
                    // toneManager is read through getValue() on every pass rather than once before
                    // the loop.
                    AlertToneManager alertToneManager = (AlertToneManager) messageAlertToneService.toneManager.getValue();
                    String str3 = alertToneValueItem.alertToneValueUrl;
                    if (str3 == null) {
                        str3 = "";
                    }
                    String str4 = alertToneValueItem.alertToneValue;
                    if (str4 == null) {
                        str4 = "";
                    }
                    // Passes the URL and the tone value, with 0L and false as the other arguments.
                    // A null tone value becomes an empty string.
                    alertToneManager.downloadToneIfNeeded(0L, str3, str4, false);
                }
            }
            // The refresh runs after all download requests are issued. It depends only on
            // isNotEmpty(alertToneInfo), not on how many URLs survived the filter.
            if (ConversationIdUtils.isNotEmpty(getAlertToneResponse.alertToneInfo)) {
                messageAlertToneService.getPlayer().refresh();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MessageAlertToneService@8ee3.refreshAlertTone$1");
        return unit;
    }
}
