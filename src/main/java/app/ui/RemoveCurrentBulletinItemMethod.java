package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/** 简单说明：
 * removeCurrentBulletinItem：解析 id 后发送移除当前 Bulletin 条目的事件。
 */
@BridgeMethodMarker
public final class RemoveCurrentBulletinItemMethod extends RemoveCurrentBulletinItemMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        RemoveCurrentBulletinItemParams params = (RemoveCurrentBulletinItemParams) xBaseParamModel;
        
        Long bbId = LongParser.parseLong(params.getBulletinBoardId());
        // When parsing yields null the id becomes 0, so an absent id, an unparsable id and a
        // literal "0" all end up rejected below.
        long bulletinBoardId = bbId != null ? bbId.longValue() : 0L;
        Long longItemId = LongParser.parseLong(params.getItemId());

        long itemId = longItemId != null ? longItemId.longValue() : 0L;
        
        int logLevel = LogConfig.level;
        // Logs both ids separated by a space, for example "12 34", before validation, so rejected
        // calls are logged too.
        Logger3.debug("RemoveCurrentBulletinItemMethod", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(bulletinBoardId)
                .append(' ')
                .append(itemId)));

        // Either id being 0 returns failure code 1 without posting any event.
        if (bulletinBoardId == 0L || itemId == 0L) {
            BridgeCallbacks.fail(completionBlock, 1, "bbId or itemId is null", null, 4);
            return;
        }

        BulletinLongPairEvent event = new BulletinLongPairEvent(bulletinBoardId, itemId);
        EventBus2.post(event);
        String container = null;
        BridgeSdkContext context = IBridgeSdkContext;
        if (context != null) {
            container = context.getContainerID();
        }

        XBaseResultModel result = (XBaseResultModel) ModelFactory.create(RemoveCurrentBulletinItemResult.class, container);
        completionBlock.onSuccess(result, "success");
    }
}
