/*
 * Log message supplier that formats a token request's btm, its bcm and the page found for its page
 * info.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BtmDebugInfoMessage extends Lambda<Object> implements Function0<Object> {
    public final BtmTokenRequest debugInfo;

    public BtmDebugInfoMessage(BtmTokenRequest debugInfo) {
        super(0);
        this.debugInfo = debugInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = StringBuilderHelper.create();
        sb.append("btm=");
        sb.append(this.debugInfo.btm);
        sb.append(" bcm=");
        sb.append(this.debugInfo.bcm);
        sb.append(" pageFinder=");
        // The page lookup runs only when the logger invokes the message, so it reflects page state
        // at log time.
        sb.append(PageFinderLookup.find(this.debugInfo.pageInfo));
        return StringBuilderHelper.build(sb);
    }
}
