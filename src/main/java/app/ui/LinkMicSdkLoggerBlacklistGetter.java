/*
 * Function0 that reads the link mic SDK logger blacklist setting and returns it as a list.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkLoggerBlacklistSetting;

import kotlin.jvm.functions.Function0;

public final class LinkMicSdkLoggerBlacklistGetter extends LambdaBase implements Function0 {
    public LinkMicSdkLoggerBlacklistGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The setting's value is passed to ArrayUtils.toList, so callers get the list form rather
        // than the raw setting value.
        return ArrayUtils.toList(LinkMicSdkLoggerBlacklistSetting.INSTANCE.getValue());
    }
}
