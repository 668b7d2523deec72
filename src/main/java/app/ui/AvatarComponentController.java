/*
 * Describes the click controller of an avatar component view. It holds View.OnClickListener slots
 * that are set, read and cleared by int key, one node-click callback that takes a node type and a
 * business state, and an enabled flag. AvatarGestureListener reads slots 2 and 3.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AvatarComponentController {
    void clearClickListener(int i);

    View.OnClickListener getListener(int i);

    Function2<AvatarNodeType, BusinessState, Unit> getOnNodeClickListener();

    boolean isEnabled();

    void setAvatarComponentView(AvatarComponentView avatarComponentView);

    void setClickListener(int i, View.OnClickListener onClickListener);

    void setOnNodeClickListener(Function2<? super AvatarNodeType, ? super BusinessState, Unit> function2);
}
