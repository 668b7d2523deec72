/*
 * Converts a message body's property_list, which maps each key to an item list, into a map from
 * the same key to MessageContent objects. Each object is tagged with the given message uuid and
 * conversation id and copies the item's fields.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.PropertyItem;
import com.bytedance.im.core.proto.PropertyItemList;
import com.bytedance.im.core.proto.UrlStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessagePropertyMapper {
    public static Map<String, List<MessageContent>> buildPropertyMap(MessageBody messageBody, String msgUuid, String conversationId) {
        // A missing body or property map returns null, not an empty map.
        if (messageBody == null || messageBody.property_list == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, PropertyItemList> entry : messageBody.property_list.entrySet()) {
            String key = entry.getKey();
            // Entries with a null key are skipped; every other key gets a list, left empty when
            // its item list is null or empty.
            if (key != null) {
                ArrayList arrayList = new ArrayList();
                hashMap.put(key, arrayList);
                List<PropertyItem> list = entry.getValue().Items;
                if (list != null && !list.isEmpty()) {
                    for (PropertyItem propertyItem : entry.getValue().Items) {
                        // The resource URL belongs to the whole item list, so every content under
                        // one key holds the same UrlStruct reference.
                        UrlStruct urlStruct = entry.getValue().resource_url;
                        // A null item still adds a null element, which keeps positions aligned
                        // with the source items.
                        MessageContent messageContent = propertyItem == null ? null : new MessageContent();
                        if (messageContent != null) {
                            messageContent.msgUuid = msgUuid;
                            messageContent.conversationId = conversationId;
                            messageContent.uid = propertyItem.uid;
                            messageContent.sec_uid = propertyItem.sec_uid;
                            messageContent.idempotent_id = propertyItem.idempotent_id;
                            messageContent.value = propertyItem.value;
                            Long createTimeMicro = propertyItem.create_time_micro;
                            // A missing create_time_micro is passed as 0 alongside create_time.
                            messageContent.setCreateTime(createTimeMicro != null ? createTimeMicro.longValue() : 0L, propertyItem.create_time);
                            messageContent.key = key;
                            messageContent.url = urlStruct;
                        }
                        arrayList.add(messageContent);
                    }
                }
            }
        }
        return hashMap;
    }
}
