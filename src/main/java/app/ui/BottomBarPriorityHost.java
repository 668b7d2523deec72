/*
 * Describes a host that supplies primary and fallback bottom-area tags, receives a priority
 * suggestion and exposes a lifecycle owner.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import java.util.Set;

/**
 * 底部交互区 Tag 优先级
 */
public interface BottomBarPriorityHost {
    /**
     * When this returns null or an empty set, BottomBarTagsInvoker uses getFallbackTags instead.
     */
    @Nullable
    Set<String> getPrimaryTags();
    @NonNull
    Set<String> getFallbackTags();
    void applyPriority(@NonNull PriorityProtocol suggestion);
    @NonNull
    LifecycleOwner getLifecycleOwner();
}
