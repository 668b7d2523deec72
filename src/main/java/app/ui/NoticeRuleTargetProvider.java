/*
 * Shared single instance of a NoticeRuleSource over NoticeRuleTarget, adding no members.
 */
package app.ui;

public final class NoticeRuleTargetProvider implements NoticeRuleSource<NoticeRuleTarget> {
    public static final NoticeRuleTargetProvider INSTANCE = new NoticeRuleTargetProvider();

}
