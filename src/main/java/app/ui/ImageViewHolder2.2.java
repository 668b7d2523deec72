/*
 * Image tile view that inflates the fpu layout into itself and keeps references to its container,
 * remove button and icon, mask, image and shadow children. The remove button's click listener is
 * wired at construction. The shown image is held in the image field, and click behaviour in a
 * DisplayItemClickConfig that callers fill in.
 */
package app.ui;

import Y.ACListenerS138S0100000_19;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageViewHolder2 extends FrameLayout {

    public final FrameLayout contentContainer;

    public final FrameLayout removeButton;

    public final TuxIconView removeIcon;

    public final FrameLayout maskLayout;

    public final SmartImageView imageView;

    public final View shadowView;

    /**
     * Null until a caller assigns it, so getImage can return null.
     */
    public BaseImage image;

    /**
     * Created once per view; callers change it only through setItemClickConfig.
     */
    public final DisplayItemClickConfig itemClickConfig;

    public ImageViewHolder2(Context context) {
        super(context, null, 0);
        
        this.itemClickConfig = new DisplayItemClickConfig(null);
        // Inflation must come before the findViewById calls below, which would otherwise return
        // null.
        ViewUtils5.inflate(R.layout.fpu, ViewUtils5.getRootParent(context), this);

        this.contentContainer = findViewById(R.id.wmo);
        FrameLayout tuxAlertBadgeLayout = findViewById(R.id.wml);
        ViewUtils5.setClickListener(tuxAlertBadgeLayout,
            new ACListenerS138S0100000_19(this, 166));
        // The listener is attached before the frame is stored, so removeButton always refers to an
        // already wired frame.
        this.removeButton = tuxAlertBadgeLayout;
        
        this.removeIcon = findViewById(R.id.wmk);
        this.maskLayout = findViewById(R.id.wmm);
        this.imageView = findViewById(R.id.wmn);
        this.shadowView = findViewById(R.id.nh6);
    }

    /**
     * Runs the block on the held config in place, so repeated calls add their changes to the same
     * object.
     */
    public final void setItemClickConfig(Function1<? super DisplayItemClickConfig, Unit> block) {
        block.invoke(this.itemClickConfig);
    }

    public final BaseImage getImage() {
        return this.image;
    }
}
