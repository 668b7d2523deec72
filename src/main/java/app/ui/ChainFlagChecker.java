/*
 * Decides whether the chain check is skipped: a true argument always gives false; otherwise true
 * only when SearchBannerHolder.setting is 1 and both readiness checks pass.
 */
package app.ui;

public final class ChainFlagChecker {
  public static final int CHECK_LEVEL = 0;

  public static boolean shouldSkipChainCheck(boolean param) {
    if (param) {
      return false;
    } else {
      int level =
          ((Number) SearchBannerHolder.setting.getValue()).intValue();
      // A zero level returns false without touching SearchServiceDelegate, so the readiness checks
      // run only for nonzero levels, and a level of 2 still ends false.
      if (level != 0) {
        SearchServiceDelegate svc = SearchServiceDelegate.INSTANCE;
        if (svc.isTrackerReadyVariant() && svc.isSearchReadyEnhanced()) {
          int flagLevel =
              ((Number) SearchBannerHolder.setting.getValue())
                  .intValue();
          if (flagLevel == 1) {
            return true;
          }
        }
      }
      return false;
    }
  }
}
