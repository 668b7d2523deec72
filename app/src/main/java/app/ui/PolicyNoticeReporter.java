/*
 * Stateless singleton reached through INSTANCE, as PolicyApproveErrorHandler does; it declares no
 * methods.
 */
package app.ui;

public final class PolicyNoticeReporter {
    public static final PolicyNoticeReporter INSTANCE = new PolicyNoticeReporter();
}
