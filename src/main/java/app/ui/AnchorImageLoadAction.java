/*
 * Deferred zero-argument action: nothing loads at construction, and each invoke wraps the stored
 * SmartImageView in a new AnchorIconBinder, passes it to the delegate's loadImage and returns
 * Unit.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnchorImageLoadAction extends Lambda implements Function0<Unit> {

    public final AnchorBaseDelegate manager;

    public final SmartImageView view;

    public AnchorImageLoadAction(AnchorBaseDelegate anchorManager, SmartImageView smartAvatarView) {
        super(0);
        this.manager = anchorManager;
        this.view = smartAvatarView;
    }

    @Override
    public final Unit invoke() {
        this.manager.loadImage(new AnchorIconBinder(this.view));
        return Unit.INSTANCE;
    }
}
