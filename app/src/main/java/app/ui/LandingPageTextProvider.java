/*
 * Supplies retry text, preview loading and retry text lists, and a loading duration.
 */
package app.ui;

import java.util.List;

public interface LandingPageTextProvider {
    String getLandingRetryText();
    Long getLoadingTimeDuration();
    List<String> getPreviewLoadingTexts();
    List<String> getPreviewRetryTexts();
}
