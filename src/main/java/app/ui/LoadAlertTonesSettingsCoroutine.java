/*
 * Coroutine body that turns the result of an alert tone settings fetch into view model state and
 * an updated tone list. invoke() builds a fresh copy through create(), which stores the boxed
 * Result in `result`, and then runs invokeSuspend() on that copy. On success the state becomes
 * AlertToneSuccessState, and every tone value whose URL passes ConversationIdUtils.isValidId is
 * sent to the alert tone service as a ToneItem. On failure the state becomes AlertToneErrorState.
 * The body has no suspension point, so it runs in one pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem;
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem;
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.GetAlertToneResponse;
import com.ss.android.ugc.aweme.im.push.api.alerttone.service.IMessageAlertToneService;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.AlertToneViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.AlertToneViewModel$loadAlertTonesSettings$1", f = "MessageNotificationToneMsgTypeFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadAlertTonesSettingsCoroutine extends SuspendLambda implements Function2 {
    // Boxed fetch Result, set by create() and unboxed in invokeSuspend(). It must be set before
    // invokeSuspend runs.
    public Object result;
    // View model whose mutableState receives either the success state or the error state.
    public final AlertToneViewModel model;

    public LoadAlertTonesSettingsCoroutine(AlertToneViewModel model, Continuation<? super LoadAlertTonesSettingsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the model into a new instance instead of changing this one, so each run keeps its
        // own result.
        LoadAlertTonesSettingsCoroutine loadAlertTonesSettingsCoroutine = new LoadAlertTonesSettingsCoroutine(this.model, (Continuation) continuation);
        loadAlertTonesSettingsCoroutine.result = obj;
        return (Continuation<Unit>) (Continuation) loadAlertTonesSettingsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object value = ((Result) obj).unbox_impl();
        Continuation continuation = (Continuation) obj2;
        // Re-boxing keeps the Result wrapper that invokeSuspend later unboxes from `result`. The
        // Unit passed in goes only through throwOnFailure.
        return ((CoroutineScope) (Object) create(Result.box_impl(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AlertToneViewModel@41fc.loadAlertTonesSettings$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Checks the resume argument. The outcome of the fetch itself is read from `result` below.
        ResultUtils.throwOnFailure(obj);
        Object value = ((Result) this.result).unbox_impl();
        AlertToneViewModel alertToneViewModel = this.model;
        // A null exception means the Result holds a GetAlertToneResponse. Anything else takes the
        // else branch and publishes AlertToneErrorState.
        if (Result.exceptionOrNull_impl(value) == null) {
            GetAlertToneResponse getAlertToneResponse = (GetAlertToneResponse) value;
            // Builds a log line that ends in the item count, or in null when alertToneInfo is
            // absent.
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder().append("loadAlertTonesSettings: success, items count=");
            List<AlertToneItem> list = getAlertToneResponse.alertToneInfo;
            StringBuilderUtils.build(newStringBuilder.append(list != null ? BoxingUtils.boxInt(list.size()) : null));
            ObservableState<AlertToneSettingsState> state = alertToneViewModel.mutableState;
            ((MutableObservableState) state).setValue(new AlertToneSuccessState(getAlertToneResponse));
            List<AlertToneItem> list2 = getAlertToneResponse.alertToneInfo;
            // A null alertToneInfo leaves the success state in place and skips the tone update.
            if (list2 != null) {
                ArrayList arrayList2 = new ArrayList();
                // Flattens every item's value list into arrayList2, treating a null list as empty.
                // For example, items holding [A, B] and null give [A, B].
                for (AlertToneItem alertToneItem : list2) {
                    List list3 = alertToneItem.alertToneValueItems;
                    if (list3 == null) {
                        list3 = EmptyList2.INSTANCE;
                    }
                    CollectionNexPlus.addAll(list3, arrayList2);
                }
                ArrayList withUrl = new ArrayList();
                for (Object obj2 : arrayList2) {
                    // Keeps only values whose URL passes ConversationIdUtils.isValidId. For
                    // example, from [A, B] with only A's URL valid, just A remains.
                    if (ConversationIdUtils.isValidId(((AlertToneValueItem) obj2).alertToneValueUrl)) {
                        withUrl.add(obj2);
                    }
                }
                // Sized to the count of withUrl, because every kept value yields exactly one
                // ToneItem.
                ArrayList<ToneItem> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withUrl, 10));
                for (AlertToneValueItem alertToneValueItem : (ArrayList<AlertToneValueItem>) withUrl) {
                    String str = alertToneValueItem.alertToneValueUrl;
                    // A null URL or a null tone value becomes the empty string, so ToneItem never
                    // receives null. For example, URL "u1" with a null value gives ToneItem("u1",
                    // "").
                    String str2 = "";
                    if (str == null) {
                        str = str2;
                    }
                    String str3 = alertToneValueItem.alertToneValue;
                    if (str3 != null) {
                        str2 = str3;
                    }
                    arrayList3.add(new ToneItem(str, str2));
                }
                // The service is called only when at least one ToneItem was built.
                if (!arrayList3.isEmpty()) {
                    IMessageAlertToneService.Companion.getClass();
                    // The service may be absent. In that case the extracted tones are dropped
                    // without an error.
                    IMessageAlertToneService service = MessageAlertToneServiceHolder.getService();
                    if (service != null) {
                        service.updateTones(arrayList3);
                    }
                }
            }
        } else {
            // Any fetch failure ends up here. Only the state changes, and no tone update is
            // attempted.
            ObservableState<AlertToneSettingsState> state = alertToneViewModel.mutableState;
            ((MutableObservableState) state).setValue(AlertToneErrorState.INSTANCE);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AlertToneViewModel@41fc.loadAlertTonesSettings$1");
        return unit;
    }
}
