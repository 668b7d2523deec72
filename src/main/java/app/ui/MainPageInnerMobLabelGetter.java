/*
 * Bound function reference that calls getMainFragmentInnerMobLabel on the MainPageSocialAssem
 * passed as receiver; the receiver must be a MainPageSocialAssem, or the cast in invoke fails.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSocialAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageInnerMobLabelGetter extends FunctionReferenceBase implements Function0 {
    public MainPageInnerMobLabelGetter(Object boundReceiver) {
        super(0, boundReceiver, MainPageSocialAssem.class, "getMainFragmentInnerMobLabel", "getMainFragmentInnerMobLabel()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        return ((MainPageSocialAssem) this.receiver).getMainFragmentInnerMobLabel();
    }
}
