/*
 * Coroutine body that pairs each user ID from UserIdRepository with the long setting
 * ImSettingsHelper holds for that ID. It returns only the pairs whose value is above zero. The
 * returned list is the result of invoke, not Unit.
 */
package app.ui;

import X._03KS;
import X._0mlP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestKvUpdater$updateFollowerNum$2", f = "MessageRequestKvUpdater.kt", l = {}, m = "invokeSuspend")
public final class MessageRequestFollowerFilter extends _0mlP implements Function1 {
    public MessageRequestFollowerFilter(_03KS<? super MessageRequestFollowerFilter> continuation) {
        super(1, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> continuation) {
        // Takes a single argument, since this body is a one-parameter function with no receiver
        // value.
        return (_03KS<Unit>) (_03KS) new MessageRequestFollowerFilter((_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((MessageRequestFollowerFilter) create((_03KS) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List<String> listUserIds;
        TraceLogger.begin("MessageRequestKvUpdater@d42f.updateFollowerNum$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        listUserIds = UserIdRepository.getInstance().getUserIds();
        // Capacity comes from CollectionUtils2.sizeOrDefault with 10 as the fallback.
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(listUserIds, 10));
        Iterator it = listUserIds.iterator();
        while (it.hasNext()) {
            String str = (String)it.next();
            arrayList.add(new Pair(str, BoxingUtils.boxLong(ImSettingsHelper.getSettingLong(str))));
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // Zero and negative values are dropped. For IDs a→3, b→0 and c→-1, the result is [(a,
            // 3)]. An empty ID list gives an empty result.
            if (((Number) ((Pair)obj2).getSecond()).longValue() > 0) {
                arrayList2.add(obj2);
            }
        }
        TraceLogger.end("MessageRequestKvUpdater@d42f.updateFollowerNum$2");
        return arrayList2;
    }
}
