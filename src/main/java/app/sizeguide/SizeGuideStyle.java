/*
 * UiConfig contract for reading a size guide's look: resource ids, offsets and sizes, alpha,
 * scale, gravity flags and show and dismiss hooks. SizeGuideView hands one out through
 * getSizeConfig.
 */
package app.sizeguide;

import uiconfig.UiConfig;

/**
 * 尺码指引样式接口
 */
public interface SizeGuideStyle extends UiConfig {
    
    int getStartOffset();
    
    int getIconRes();
    
    int getRadius();
    
    int getOffset();
    
    float getDensity();
    
    void onShow();
    
    boolean isFullWidth();
    
    int getGravity();
    
    int getMarginStart();
    
    int getEmptyRes();
    
    int getErrorRes();
    
    int getBackgroundColor();
    
    float getScale();
    
    int getCloseIconRes();
    
    float getAlpha();
    
    int getSubtitleRes();
    
    boolean isCollapsible();
    
    /**
     * Boxed so that an implementation can return null, as DefaultSizeGuideStyle does.
     */
    Integer getDefaultIndex();
    
    int getFallbackRes();
    
    int getTopOffset();
    
    int getLoadingRes();
    
    void onDismiss();
    
    int getMinHeight();
    
    int getIconSize();
    
    int getTitleRes();
    
    int getPlaceholderRes();
    
    int getBadgeRes();
    
    int getShadowSize();
}
