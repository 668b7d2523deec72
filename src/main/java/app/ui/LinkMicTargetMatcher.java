/*
 * One-argument function that takes a LinkMicCrossLinker, reads the online state of one fixed
 * link-mic id from it, and turns that UserState into a code through PosIdentityConverter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class LinkMicTargetMatcher extends LambdaBase implements Function1 {
    public final String linkMicId;

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker session = (LinkMicCrossLinker) obj;
        UserState userState = session.getOnlineUserState(linkMicId);
        return PosIdentityConverter.toUserStateCode(userState);
    }

    public LinkMicTargetMatcher(String linkMicId) {
        super(1);
        this.linkMicId = linkMicId;
    }
}
