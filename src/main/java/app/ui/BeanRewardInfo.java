/*
 * Mutable state holding an image model, a bean count and a timestamp; the count and the timestamp
 * start at zero.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class BeanRewardInfo extends BaseState5 {
    
    public ImageModel image = new ImageModel();
    
    public long beanCount = 0L;
    
    public long timestamp = 0L;
}
