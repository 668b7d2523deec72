/*
 * Base for gift message queues: subclasses supply the backing collection, the add policy and the
 * poll order, while clearing and the text form both go through getItems(), so they reflect
 * whatever collection the subclass returns.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.AbstractCollection;

/**
 * 礼物消息队列抽象：定义入队/出队/容器契约 + 默认 toString。
 *
 * - {@link #add(GiftMessage)}: 入队，具体策略由子类决定。
 * - {@link #poll(boolean)}: 取出下一条消息。
 * - {@link #getItems()}: 底层容器。
 * - {@link #clear9()}: 清空底层容器。
 */
public abstract class GiftMessageQueue {

    public abstract AbstractCollection<GiftMessage> getItems();

    public abstract void add(GiftMessage gift);

    public abstract GiftMessage poll(boolean isSendBattleGift);

    public void clear9() {
        getItems().clear();
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("[");
        // Each item adds a fragment such as " Coin:5 Combo:3," and reads item.mGift directly, so
        // items are expected to carry a non-null mGift.
        for (GiftMessage item : getItems()) {
            result.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(" Coin:").append(item.mGift.diamondCount)
                    .append(" Combo:").append(item.comboCount)
                    .append(',')));
        }
        return result.toString();
    }
}
