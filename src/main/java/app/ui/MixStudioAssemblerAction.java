/*
 * Setup step for a studio page's assembler. When invoked with an Assembler, it binds data to the
 * captured fragment through a MixStudioStateInitializer built from ten captured launch values. The
 * values are fixed at construction and passed on in the same order. The invoke argument must be an
 * Assembler, or the cast throws. It returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixStudioAssemblerAction extends LambdaBase implements Function1 {
    /**
     * The fragment the data is bound to. It is the only captured value not passed on to the
     * initializer.
     */
    public final MixStudioBaseFragment fragment;
    public final MixStudioPage config;
    public final String prompt;
    public final Emoji emoji;
    public final MixStudioLauncher.ImagePrefill imagePrefill;
    public final String label;
    public final MixStudioLauncher.PushInfo pushInfo;
    public final Boolean enabled;
    /**
     * Holds an EnterFrom4 value, passed on in the eighth initializer slot.
     */
    public final EnterFrom4 remixInfo;
    public final FriendsIDInfo friendsInfo;
    public final String title;

    /**
     * The argument order here matches the constructors of the initializer and of the base data.
     * Reordering any one of them would silently swap values of the same type, such as the three
     * strings.
     */
    public MixStudioAssemblerAction(MixStudioBaseFragment mixStudioBaseFragment, MixStudioPage mixStudioPage, String str, Emoji emoji, MixStudioLauncher.ImagePrefill imagePrefill, String str2, MixStudioLauncher.PushInfo pushInfo, Boolean bool, EnterFrom4 enterFrom4, FriendsIDInfo friendsIDInfo, String str3) {
        super(1);
        this.fragment = mixStudioBaseFragment;
        this.config = mixStudioPage;
        this.prompt = str;
        this.emoji = emoji;
        this.imagePrefill = imagePrefill;
        this.label = str2;
        this.pushInfo = pushInfo;
        this.enabled = bool;
        this.remixInfo = enterFrom4;
        this.friendsInfo = friendsIDInfo;
        this.title = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Assembler) obj).bindData(this.fragment, new MixStudioStateInitializer(this.config, this.prompt, this.emoji, this.imagePrefill, this.label, this.pushInfo, this.enabled, this.remixInfo, this.friendsInfo, this.title));
        return Unit.INSTANCE;
    }
}
