/*
 * Bundles what bindImage reads: the image, the scale type, an optional scope and a callback. The
 * isThumbnail argument is accepted but not kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdpImageParams {
    
    public final Image image;
    public final HierarchyScaleType scaleType;
    public final CoroutineScope2 scope;
    public final Function0<Unit> callback;

    public PdpImageParams(
        Image image, 
        HierarchyScaleType scaleType, 
        CoroutineScope2 scope, 
        boolean isThumbnail, 
        Function0<Unit> callback
    ) {
        this.scope = scope;
        this.callback = callback;
        this.image = image;
        this.scaleType = scaleType;
    }
}
