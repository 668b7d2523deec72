/*
 * Callback for a dynamic feature module install. It does nothing on success; on failure it writes
 * the module name and error code to standard error and to the logger under the "font_df" tag.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class FontInstallCallback implements DfLoadCallback {
    @Override
    public final void onSuccess(String moduleName, boolean skipInstall) {}

    @Override
    public final void onFailure(int errorCode, String moduleName, boolean skipInstall) {
        // The same "install <module> failed, reason: <code>" text is built separately for each of
        // the two outputs.
        System.err.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("install ").append(moduleName)
                .append(" failed, reason: ").append(errorCode)));
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE(
                "font_df", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("install ").append(moduleName)
                        .append(" failed, reason: ").append(errorCode)));
    }
}
