/*
 * Reports whether competition features are on, judged from the static manager. A rematch engine,
 * when present, decides through its enabled flag; otherwise the main engine's isReady() decides.
 * With no manager or neither engine, it returns false.
 */
package app.ui;

// 根据当前竞赛管理器的状态返回标志位
public final class CompetitionFeatureGate {
    public static CompetitionAnchorController manager;

    public static final CompetitionFeatureGate INSTANCE = new CompetitionFeatureGate();

    public static final boolean isEnabled() {
        CompetitionAnchorController m = manager;
        if (m != null) {
            RematchEngine rematchEngine = m.rematchEngine;
            if (rematchEngine != null) {
                return rematchEngine.enabled;
            }
            CompetitionSession mainEngine = m.mainEngine;
            if (mainEngine != null) {
                return mainEngine.isReady();
            }
        }
        return false;
    }
}
