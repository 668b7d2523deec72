/*
 * Layout binder that supplies a fixed layout id and sizes the avatar views inside a container.
 * attachTo takes one of two paths, chosen by BugFixVoiceChatAvatarSetting. With the setting off,
 * the work goes to ViewLayoutUtils.postOnLayout as a runnable that holds the group and this
 * binder. With it on, sizing runs at once if the group is laid out, and otherwise waits for a
 * GuestWindowLayoutListener added to the group.
 */
package app.ui;

import Y.ARunnableS79S0200000_13;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixVoiceChatAvatarSetting;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 连麦嘉宾头像视图绑定器
 * 负责头像区域的布局和绑定
 */
public final class LinkMicAvatarBinder extends BaseLayoutBinder {

    public final String layoutTag = "";
    /**
     * Key given to LinkmicUtilsKt.getAspectRatio; the resulting factor scales the container width.
     */
    public final String ratio;

    /**
     * 构造函数
     *
     * @param ratio 宽高比类型
     */
    public LinkMicAvatarBinder(String ratio) {
        super();
        this.ratio = ratio;
    }

    @Override
    public String getLayoutTag() {
        return layoutTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.huu;
    }

    @Override
    public void attachTo(ViewGroup group) {
        boolean settingEnable = BugFixVoiceChatAvatarSetting.INSTANCE.enable();
        if (!settingEnable) {
            // A null group does nothing on either path.
            if (group != null) {
                ARunnableS79S0200000_13 runnable =
                    new ARunnableS79S0200000_13(group, this, 107);
                ViewLayoutUtils.postOnLayout(group, runnable);
            }
            return;
        }

        if (group != null) {
            // The width is only trusted once the group has been laid out and no new layout is
            // pending; before that, getWidth() can be 0 or out of date.
            boolean laidOut = group.isLaidOut() && !group.isLayoutRequested();
            if (!laidOut) {
                GuestWindowLayoutListener layoutChangeListener =
                    new GuestWindowLayoutListener(group, this, 2);
                group.addOnLayoutChangeListener(layoutChangeListener);
                // Returning here leaves the sizing to the listener; nothing else happens on this
                // pass.
                return;
            }

            float aspectRatio = LinkmicUtilsKt.getAspectRatio(ratio);
            int width = (int) (group.getWidth() * aspectRatio);
            // Example: a group width of 1000 with factor 0.5 gives width 500 and height (int)
            // 187.5 = 187.
            int height = (int) (width * 0.375f);

            ImageView avatarView = (ImageView) group.findViewById(R.id.gnm);
            if (avatarView != null) {
                avatarView.setImageResource(R.drawable.feo);
            }

            View layoutView = group.findViewById(R.id.gnm);
            if (layoutView != null) {
                // gnm becomes a width-by-width square and gon a height-by-height square; each view
                // is skipped if it is absent.
                LinkmicUtilsKt.setSize(width, width, layoutView);
            }

            View imageView = group.findViewById(R.id.gon);
            if (imageView != null) {
                LinkmicUtilsKt.setSize(height, height, imageView);
            }
        }
    }
}
