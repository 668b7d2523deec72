/*
 * Immutable value holding two flags for an image message, whether a safety mask applies and
 * whether the content is video, compared field by field so equal flag pairs are equal objects and
 * hash alike.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

/**
 * 额外信息数据类
 * 用于存储图片消息的额外状态信息，包括安全遮罩状态和视频标记状态
 */
public final class ExtraData2 {
    
    /**
     * 是否应用安全遮罩
     */
    public final boolean isSafetyMask;
    
    /**
     * 是否为视频内容
     */
    public final boolean isVideo;
    
    /**
     * 构造函数
     * 
     * @param isSafetyMask 是否应用安全遮罩
     * @param isVideo 是否为视频内容
     */
    public ExtraData2(boolean isSafetyMask, boolean isVideo) {
        this.isSafetyMask = isSafetyMask;
        this.isVideo = isVideo;
    }
    
    /**
     * 比较两个ExtraData对象的所有字段是否相同
     * 
     * @param other 另一个对象
     * @return 如果两个对象相等返回true，否则返回false
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;  // 同一个对象引用
        }
        
        if (!(other instanceof ExtraData2)) {
            return false;  // 类型不匹配
        }
        
        ExtraData2 that = (ExtraData2) other;
        
        // 逐个比较字段值
        if (isSafetyMask != that.isSafetyMask) {
            return false;
        }
        
        if (isVideo != that.isVideo) {
            return false;
        }
        
        return true;
    }
    
    /**
     * 将所有字段的哈希值组合起来
     * 
     * @return 对象的哈希码
     */
    @Override
    public final int hashCode() {
        int result = 0;
        // Starting from 0, each flag is folded in with factor 31, first isSafetyMask then isVideo,
        // using the same two fields equals checks so equal objects always get equal hashes.
        result = 31 * result + ViewUtils5.hashBoolean(isSafetyMask);
        result = 31 * result + ViewUtils5.hashBoolean(isVideo);
        return result;
    }
    
    /**
     * 获取对象的字符串表示
     * 
     * @return 对象的字符串表示
     */
    @NotNull
    @Override
    public final String toString() {
        // Output has the form ExtraData(isSafetyMask=true, isVideo=false), built through the
        // shared StringBuilderUtils helpers.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExtraData(isSafetyMask=").append(isSafetyMask)
                .append(", isVideo=").append(isVideo).append(')'));
    }
}
