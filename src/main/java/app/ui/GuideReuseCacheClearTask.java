/*
 * Task that, when run, reads the ReportGuideManager settings and then clears the
 * guide_content_reuse_on_report stored record.
 */
package app.ui;

public final class GuideReuseCacheClearTask implements ActionTask {
    public static final GuideReuseCacheClearTask INSTANCE = new GuideReuseCacheClearTask();

    @Override
    public final void run() {
        ReportGuideManager.getSettings().getClass();
        PrivacySettingsRepository.clearRecord("guide_content_reuse_on_report");
    }
}
