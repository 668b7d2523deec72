/*
 * Holder for a context, a settings BasePage and log data. The two disclosure cells and the divider
 * are mutable and left null by the constructor.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.setting.page.BasePage;

public final class LiveReplySettingPageHolder {
    public final Context context;
    public final BasePage page;
    public DisclosureCell2 sheetA;
    public DisclosureCell2 sheetB;
    public DividerUnit divider;
    public final LogData3 logData;

    public LiveReplySettingPageHolder(Context context, BasePage page, LogData3 logData) {
        this.context = context;
        this.page = page;
        this.logData = logData;
    }
}
