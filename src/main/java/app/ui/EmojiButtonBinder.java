/*
 * Contract for wiring an emoji button on a UI assem with two view-created callbacks, and for
 * requesting the keyboard with an integer mode.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.ability.RequestKeyboardAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEmojiButtonAssem$onViewCreated$1$1;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEmojiButtonAssem$onViewCreated$1$2;

public interface EmojiButtonBinder {
    void bindEmojiButton(UIAssem assem, BulletinEmojiButtonAssem$onViewCreated$1$1 callback1, BulletinEmojiButtonAssem$onViewCreated$1$2 callback2);
    void requestKeyboard(UIAssem assem, RequestKeyboardAbility keyboard, int mode);
}
