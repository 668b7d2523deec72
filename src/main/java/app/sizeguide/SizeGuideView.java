/*
 * UiConfig contract for a size guide view. createView takes a parent ViewGroup and SizeGuide data
 * and returns a View, getSizeConfig supplies its SizeGuideStyle, and the other methods report
 * sizes and state or trigger refresh and reset.
 */
package app.sizeguide;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;

import uiconfig.UiConfig;

/**
 * 尺码指引View接口
 */
public interface SizeGuideView extends UiConfig {
    
    void refresh();
    
    void reset();
    
    boolean isVisible();
    
    int getSpacing();
    
    boolean isItemSelected();
    
    int getPaddingStart();
    
    int getPaddingTop();
    
    int getMinWidth();
    
    int getContentHeight();
    
    int getPaddingEnd();
    
    View createView(ViewGroup parent, SizeGuide data);
    
    boolean isInteractive();
    
    int getMaxWidth();
    
    int getColorRes();
    
    SizeGuideStyle getSizeConfig();
    
    boolean isLoading();
    
    boolean isChecked();
}
