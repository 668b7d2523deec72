/*
 * Connects a SurfaceHolder's callbacks to a VirtualAvatarView. Creation stores the holder on the
 * view and triggers realUpdateVirtualAvatar, a size change only replaces the stored holder, and
 * destruction releases the players of the view's AvatarDoubleHolder. The view is fixed at
 * construction, and every piece of state this class touches lives on that view.
 */
package app.ui;

import android.view.SurfaceHolder;

public final class AvatarSurfaceCallback implements SurfaceHolder.Callback {
    public final VirtualAvatarView view;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        VirtualAvatarView avatarView;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("surfaceChanged ");
        newBuilder.append(surfaceHolder);
        newBuilder.append(' ');
        newBuilder.append(i2);
        newBuilder.append(' ');
        newBuilder.append(i3);
        Logger26.info("VirtualAvatarView", StringBuilderUtils.release(newBuilder));
        avatarView = this.view;
        avatarView.surfaceHolder = surfaceHolder;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("surfaceDestroyed ");
        newBuilder.append(surfaceHolder);
        Logger26.info("VirtualAvatarView", StringBuilderUtils.release(newBuilder));
        AvatarDoubleHolder avatarDoubleHolder = this.view.doubleHolder;
        if (avatarDoubleHolder != null) {
            avatarDoubleHolder.release();
        }
    }

    public AvatarSurfaceCallback(VirtualAvatarView avatarView) {
        this.view = avatarView;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("surfaceCreated ");
        newBuilder.append(surfaceHolder);
        Logger26.info("VirtualAvatarView", StringBuilderUtils.release(newBuilder));
        VirtualAvatarView avatarView = this.view;
        avatarView.surfaceHolder = surfaceHolder;
        avatarView.realUpdateVirtualAvatar();
    }
}
