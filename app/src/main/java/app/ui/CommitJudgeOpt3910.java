/*
 * Reads the commit judge optimization flag once, during class initialization, through the typed
 * boolean getter.
 */
package app.ui;

public final class CommitJudgeOpt3910 {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getTypedBooleanValue(31744, 2, "optimize_commit_judge_opt_3910", true, true);
}
