package app.ui;

/**
 * 图片加载状态基础接口
 */
public interface ImageLoadState2 {
    
    /**
     * 检查当前状态是否与目标状态不同
     * 
     * @param other 要比较的状态
     * @return 如果状态不同返回true，否则返回false
     */
    boolean isDifferentFrom(ImageLoadState2 other);
    
    /**
     * 检查当前状态是否为目标状态的更新状态
     * 
     * @param other 要比较的状态
     * @return 如果是更新状态返回true，否则返回false
     */
    boolean isUpdateOf(ImageLoadState2 other);
    
    /**
     * 检查当前状态是否与目标状态相同
     * 
     * @param other 要比较的状态
     * @return 如果状态相同返回true，否则返回false
     */
    boolean isSameAs(ImageLoadState2 other);
}
