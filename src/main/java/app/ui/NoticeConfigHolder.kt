package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22

public object NoticeConfigHolder {
    public val api: Lazy<PhotoNoticeApi> = lazy(AFwS200S0000000_22.`get$arr$`(711))
}
