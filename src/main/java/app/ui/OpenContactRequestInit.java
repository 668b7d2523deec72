/*
 * Kotlin Function1 that fills a ShareParameter with values captured at construction: host
 * activity, title, subtitle, silent and emoji-bar flags, preview cover, default text, preselected
 * uid list, analytics extras, minimum app version, and the completion-notification and
 * open-platform flags. The share-panel coroutine in this package creates one and passes it to
 * ShareHelper2.openSharePanel.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenContactRequestInit extends LambdaBase implements Function1 {
    public final String title;
    public final String subtitle;
    public final boolean isSilent;
    public final boolean showBottomSendViewEmoji;
    public final String previewCoverUrl;
    public final String defaultText;
    public final String defaultSelectUidList;
    public final Map<String, String> mobExtra;
    public final Long minimumSupportAppVersion;
    public final HostActivity activity;
    public final boolean needShareCompletionNotification;
    public final boolean fromOpenPlatform;

    /**
     * Parameter order differs from field order: str and str2 are the title and subtitle, z and z2
     * are the silent and emoji flags, and str3 to str5 are the cover URL, default text and uid
     * list. l is the minimum version, and z3 and z4 are the notification and open-platform flags.
     */
    public OpenContactRequestInit(HostActivity hostActivity, String str, String str2, boolean z, boolean z2, String str3, String str4, String str5, Map<String, String> map, Long l, boolean z3, boolean z4) {
        // Arity 1 tells the lambda base that this function takes one argument.
        super(1);
        this.activity = hostActivity;
        this.title = str;
        this.subtitle = str2;
        this.isSilent = z;
        this.showBottomSendViewEmoji = z2;
        this.previewCoverUrl = str3;
        this.defaultText = str4;
        this.defaultSelectUidList = str5;
        this.mobExtra = map;
        this.minimumSupportAppVersion = l;
        this.needShareCompletionNotification = z3;
        this.fromOpenPlatform = z4;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ShareParameter, or the cast throws ClassCastException. Every
        // listed field is overwritten, null values included, so earlier settings on the parameter
        // are replaced.
        ShareParameter shareParameter = (ShareParameter) obj;
        shareParameter.activity = this.activity;
        shareParameter.title = this.title;
        shareParameter.subtitle = this.subtitle;
        shareParameter.isSilent = this.isSilent;
        shareParameter.showBottomSendViewEmoji = this.showBottomSendViewEmoji;
        shareParameter.previewCoverUrl = this.previewCoverUrl;
        shareParameter.defaultText = this.defaultText;
        shareParameter.defaultSelectUidList = this.defaultSelectUidList;
        shareParameter.mobExtra = this.mobExtra;
        shareParameter.minimumSupportAppVersion = this.minimumSupportAppVersion;
        shareParameter.needShareCompletionNotification = this.needShareCompletionNotification;
        shareParameter.fromOpenPlatform = this.fromOpenPlatform;
        // Returns Unit because the function has no result value.
        return Unit.INSTANCE;
    }
}
