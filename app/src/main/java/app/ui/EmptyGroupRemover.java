/*
 * Removes empty inner lists from the group list in place, but leaves the list untouched when every
 * group is empty, so this step never turns a non-empty list into an empty one.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 空组移除处理器
 */
public final class EmptyGroupRemover extends SpeakerBeanProvider {
    /**
     * Always returns true, so this processor reports itself as enabled.
     */
    @Override public boolean isVoiceCloneEnabled() {
        return true;
    }

    @Override public void addSpeakerBean(List<List<ReadTextEffectBean>> groups) {
        // 创建新的非空分组列表
        List<List<ReadTextEffectBean>> newGroups = new ArrayList<>();

        // 移除所有空的分组
        for (List<ReadTextEffectBean> group : groups) {
            if (!group.isEmpty()) {
                newGroups.add(group);
            }
        }

        // 如果处理后的分组列表不为空，则更新原始列表
        if (!newGroups.isEmpty()) {
            // Clearing before addAll is safe because newGroups holds its own references; e.g.
            // [[a], [], [b]] becomes [[a], [b]], while [[], []] stays as it is.
            groups.clear();
            groups.addAll(newGroups);
        }
    }
}
