/*
 * Coroutine body that keeps an item that failed to publish in a per-user list of unsent items in
 * BulletinPublisher's storage. It reads the JSON list stored for the user, makes room once 20
 * entries are reached, wraps a typed copy of the item in a BulletinStoreItem, sorts the list and
 * writes it back under the same key. Any exception along the way is logged, and the stored list
 * then stays as it was.
 */
package app.ui;

import app.lambda.ItemOrderComparator;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinPublishManager$onPublishFailed$1", f = "BulletinPublishManager.kt", l = {}, m = "invokeSuspend")
public final class BulletinPublishFailedLambda extends SuspendLambda implements Function2 {
    public final int $count;
    public final BulletinBaseItem $item;
    public final String $uid;

    // create copies the three captured values into each new instance, so every run works on the
    // same user, item and count.
    public BulletinPublishFailedLambda(String $uid, BulletinBaseItem $item, int $count, Continuation<? super BulletinPublishFailedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$uid = $uid;
        this.$item = $item;
        this.$count = $count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BulletinPublishFailedLambda(this.$uid, this.$item, this.$count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke makes a fresh instance through create and runs its body with Unit as the resume
        // value.
        return ((BulletinPublishFailedLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinPublishManager@9c10.onPublishFailed$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure; the body never suspends, so the
        // marker read above is discarded.
        ResultKt.throwOnFailure(result);
        BulletinPublisher bulletinPublisher = BulletinPublisher.INSTANCE;
        String targetUserId = this.$uid;
        BulletinBaseItem item = this.$item;
        int publishType = this.$count;
        bulletinPublisher.getClass();
        try {
            // The key is the fixed prefix followed by the uid, so uid 42 gives
            // bulletin_list_not_send_list42. When nothing is stored, an empty JSON list is
            // decoded.
            List listDecode = JsonParseUtils.decodeList(BulletinStoreItem.class, BulletinPublisher.getStorage().getString(StringFormatUtils.format("bulletin_list_not_send_list%s", Arrays.copyOf(new Object[]{targetUserId}, 1)), JsonParseUtils.toJson(EmptyList.INSTANCE)));
            ArrayList mutableList = new ArrayList<>(listDecode);
            // the stored list is full: drop its first entry before adding the new one
            if (mutableList.size() >= 20) {
                // The removal happens before the type is checked, so it also occurs when the
                // default branch adds nothing; a list of 20 stays at 20 after the add.
                mutableList.remove(0);
            }
            // LINK and TEXT share one branch. Each case puts its copy in its own BulletinStoreItem
            // slot and leaves the other slots null, and a copy is null when the item is not of the
            // expected class.
            switch (item.getItemType()) {
                case LINK:
                case TEXT:
                    BulletinItemType type2 = item.getItemType();
                    long creatorTime = item.getCreatorTime();
                    mutableList.add(new BulletinStoreItem(type2, creatorTime, item instanceof BulletinTextItem ? BulletinTextItem.copy((BulletinTextItem) item, false, false, false, false, 0, 0, null, null, null, 268435451) : null, null, null, null, 56));
                    break;
                case IMAGE:
                    BulletinItemType type3 = item.getItemType();
                    long creatorTime2 = item.getCreatorTime();
                    mutableList.add(new BulletinStoreItem(type3, creatorTime2, null, item instanceof BulletinPhotoItem ? BulletinPhotoItem.copy((BulletinPhotoItem) item, false, false, false, false, 0, 0, null, null, null, 33554429) : null, null, null, 52));
                    break;
                case FORWARD:
                    BulletinItemType type4 = item.getItemType();
                    long creatorTime3 = item.getCreatorTime();
                    // FORWARD is the only case that passes the captured count into the copy, in
                    // the publishType position.
                    mutableList.add(new BulletinStoreItem(type4, creatorTime3, null, null, item instanceof BulletinVideoItem ? BulletinVideoItem.copy((BulletinVideoItem) item, false, false, false, false, 0, 0, null, null, publishType, 7864317) : null, null, 44));
                    break;
                case LYNX_CARD:
                    BulletinItemType type5 = item.getItemType();
                    long creatorTime4 = item.getCreatorTime();
                    BulletinHybridCardItem bulletinHybridCardItemCopy = item instanceof BulletinHybridCardItem ? BulletinHybridCardItem.copy((BulletinHybridCardItem) item, false, false, false, false, 0, 0, null, 0, null, null, null, 67108861) : null;
                    mutableList.add(new BulletinStoreItem(type5, creatorTime4, null, null, null, bulletinHybridCardItemCopy, 28));
                    break;
                // Other types are logged and add nothing, yet the list is still sorted and stored.
                default:
                    StringBuilder sb = StringBuilderProvider.obtain();
                    sb.append("storeNotSendItem() error - type error, item = ");
                    sb.append(item);
                    BulletinUtils.logBoard(StringBuilderProvider.build(sb));
                    break;
            }
            // Sorting is skipped for zero or one entry, where the order cannot change.
            if (mutableList.size() > 1) {
                ListSorter.sort(mutableList, new ItemOrderComparator(3));
            }
            BulletinPublisher.getStorage().storeString(StringFormatUtils.format("bulletin_list_not_send_list%s", Arrays.copyOf(new Object[]{targetUserId}, 1)), JsonParseUtils.toJson(mutableList));
        } catch (Exception e2) {
            StringBuilder sb2 = StringBuilderProvider.obtain();
            sb2.append("storeNotSendItem() error - e.message = ");
            sb2.append(e2.getMessage());
            BulletinUtils.logBoard(StringBuilderProvider.build(sb2));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinPublishManager@9c10.onPublishFailed$1");
        return unit;
    }
}
