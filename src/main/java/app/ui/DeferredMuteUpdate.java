/*
 * A no-argument callback that first runs the owner's onFinished callback, then calls
 * ProfileGuideAnimator.updateBorder with the stored id, old and new border info and true, and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BorderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredMuteUpdate extends LambdaBase implements Function0 {

    public final ProfileGuideAnimator owner;

    /**
     * Holds the perId constructor argument, passed unchanged as updateBorder's first argument.
     */
    public final long timestamp;

    public final BorderInfo oldBorderInfo;

    public final BorderInfo newBorderInfo;

    public DeferredMuteUpdate(ProfileGuideAnimator owner, long perId, BorderInfo oldBorderInfo, BorderInfo newBorderInfo) {
        super(0);
        this.owner = owner;
        this.timestamp = perId;
        this.oldBorderInfo = oldBorderInfo;
        this.newBorderInfo = newBorderInfo;
    }

    @Override
    public final Object invoke() {
        // onFinished always runs before the border update.
        owner.onFinished.invoke();
        ProfileGuideAnimator.updateBorder(this.timestamp, this.oldBorderInfo, this.newBorderInfo, true);
        return Unit.INSTANCE;
    }
}
