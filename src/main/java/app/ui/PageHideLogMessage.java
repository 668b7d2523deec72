/*
 * Builds a log message lazily from a page name, a forward flag and hide parameters; the string is
 * assembled only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageHideLogMessage extends LambdaBase<Object> implements Function0<Object> {
    public final String $page;
    public final Boolean $forward;
    public final BtmHideParams $pageHideParams;

    public PageHideLogMessage(String str, Boolean bool, BtmHideParams btmHideParams) {
        super(0);
        this.$page = str;
        this.$forward = bool;
        this.$pageHideParams = btmHideParams;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("page: ");
        sb.append(this.$page);
        sb.append("\nforward: ");
        // A null Boolean or a null params object is appended as the text null.
        sb.append(this.$forward);
        sb.append("pageHideParams: ");
        sb.append(this.$pageHideParams);
        return StringBuilderUtils.buildString(sb);
    }
}
