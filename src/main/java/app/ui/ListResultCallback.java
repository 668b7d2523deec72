/*
 * Adapts list-shaped results for a content-update callback, and kind picks the behaviour. Kind 0
 * forwards errors to the wrapped callback and passes on only the first element of a successful
 * list. Kind 1 drops errors. For a member list, it gathers each member's uid as a string and
 * launches a GroupMemberSyncCoroutine with those ids on a scope derived from the held context.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class ListResultCallback implements ContentUpdateCallback {
    public final int kind;
    /**
     * Holds a ContentUpdateCallback for kind 0 and a CoroutineContextHolder4 for kind 1.
     */
    public Object target;

    public ListResultCallback(Object callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    public static final void forwardError(ListResultCallback cb, ApiError2 err) {
        ContentUpdateCallback callback = (ContentUpdateCallback) cb.target;
        if (callback != null) {
            callback.onError(err);
        }
    }

    public static final void ignoreError(ListResultCallback cb, ApiError2 err) {}

    public static final void forwardFirstElement(ListResultCallback cb, Object list) {
        List<?> items = (List<?>) list;

        // A null or empty list sends nothing on, so the wrapped callback gets no call at all for
        // that result.
        if (items != null && !items.isEmpty()) {
            Object firstElement = ListProtector.get(items, 0);
            ((ContentUpdateCallback) cb.target).onSuccess(firstElement);
        }
    }

    public static final void launchGroupMemberSync(ListResultCallback cb, Object listObj) {
        List<ConversationMember2> members = (List<ConversationMember2>) listObj;

        if (members != null) {
            // The capacity hint comes from CollectionsHelper with 10 as its default. The list then
            // receives one id per member, in list order.
            List<String> userIds = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(members, 10));
            for (ConversationMember2 member : members) {
                String uid = String.valueOf(member.getUid());
                userIds.add(uid);
            }
            CoroutineContextHolder4 holder = (CoroutineContextHolder4) cb.target;
            ExceptionHandlerKey handlerKey = CoroutineExceptionHandler.Key;
            // Adds a CoroutineErrorHandler under the CoroutineExceptionHandler key to the holder's
            // context before the scope is created. The id list built above is handed to the
            // coroutine as it stands.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(holder.plus(new CoroutineErrorHandler(handlerKey, 17))), null, null, new GroupMemberSyncCoroutine(userIds, null), 3);
        }
    }

    @Override
    public final void onError(ApiError2 err) {
        switch (this.kind) {
            case 0: forwardError((ListResultCallback) this, err); break;
            case 1: ignoreError((ListResultCallback) this, err); break;
        }
    }

    @Override
    public final void onSuccess(Object list) {
        switch (this.kind) {
            case 0: forwardFirstElement((ListResultCallback) this, list); break;
            case 1: launchGroupMemberSync((ListResultCallback) this, list); break;
        }
    }
}
