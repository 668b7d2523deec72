/*
 * Builds RenderNodeHolder objects that wrap the platform RenderNode, which exists only from API 29
 * on. Callers on older versions get a RuntimeException instead of a holder.
 */
package app.ui;

import android.graphics.RenderNode;
import android.os.Build;

/**
 * 兼容层：将 API 29+ 的 RenderNode 封装为统一接口
 */
public final class RenderNodeCompat2 {
    public static volatile RenderNodeCompat2 instance;

    public static RenderNodeHolder createRenderNode(String debugName) {
        // Q is API level 29, the first level that has android.graphics.RenderNode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw new RuntimeException("RenderNode is not supported on API " + Build.VERSION.SDK_INT + ". Minimum required API is 29");
        }
        RenderNodeHolder compat = new RenderNodeHolder();
        if (debugName != null) {
            compat.name = debugName;
        }
        try {
            // With a null debugName the holder's name stays unset, so a fixed fallback tag is
            // used; any constructor failure is rethrown wrapped.
            String tag = compat.name != null ? compat.name : "MynaRenderNode";
            compat.renderNode = new RenderNode(tag);
            return compat;
        } catch (Exception e) {
            throw new RuntimeException("Failed to initialize RenderNode via renderNodeCompat", e);
        }
    }
}
