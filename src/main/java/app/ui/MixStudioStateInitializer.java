/*
 * Fills a ValueBinding with a new MixStudioBaseData built from ten captured launch values, and
 * records that data's class on the binding. Each invoke creates a fresh data object, so two
 * bindings never share one instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixStudioStateInitializer extends LambdaBase implements Function1 {
    public final MixStudioPage config;
    public final String prompt;
    public final Emoji emoji;
    public final MixStudioLauncher.ImagePrefill imagePrefill;
    public final String label;
    public final MixStudioLauncher.PushInfo pushInfo;
    public final Boolean enabled;
    public final EnterFrom4 remixInfo;
    public final FriendsIDInfo friendsInfo;
    public final String title;

    public MixStudioStateInitializer(MixStudioPage mixStudioPage, String str, Emoji emoji, MixStudioLauncher.ImagePrefill imagePrefill, String str2, MixStudioLauncher.PushInfo pushInfo, Boolean bool, EnterFrom4 enterFrom4, FriendsIDInfo friendsIDInfo, String str3) {
        super(1);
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
        // The argument must be a ValueBinding, or the cast throws ClassCastException.
        ValueBinding valueBinding = (ValueBinding) obj;
        // The values go in the same order as they were received, so each one keeps its slot in the
        // data's constructor.
        valueBinding.value = new MixStudioBaseData(this.config, this.prompt, this.emoji, this.imagePrefill, this.label, this.pushInfo, this.enabled, this.remixInfo, this.friendsInfo, this.title);
        // The class is set alongside the value, so the binding carries MixStudioBaseData as its
        // declared type and not only the instance.
        valueBinding.kClass = ReflectionFactoryHolder.createKClass(MixStudioBaseData.class);
        return Unit.INSTANCE;
    }
}
