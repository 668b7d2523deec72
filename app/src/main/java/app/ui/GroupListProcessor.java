/*
 * Walks every group and refills it from a snapshot of its own contents, so each inner list keeps
 * the same elements in the same order.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * 分组列表处理器
 */
public final class GroupListProcessor extends SpeakerBeanProvider {
    @Override public boolean isVoiceCloneEnabled() {
        return true;
    }

    @Override public void addSpeakerBean(List<List<ReadTextEffectBean>> groups) {
        // 处理每个组
        for (List<ReadTextEffectBean> group : groups) {
            // 创建组的副本并替换原始组的内容
            List<ReadTextEffectBean> groupCopy = CollectionsKt.toList(group);
            // The snapshot must be taken before clear, otherwise addAll would copy from a list
            // that was already emptied.
            group.clear();
            group.addAll(groupCopy);
        }
    }
}
