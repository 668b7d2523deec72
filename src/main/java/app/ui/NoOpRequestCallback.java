/*
 * Leave-result callback whose success and error handlers both do nothing, discarding results.
 */
package app.ui;

public final class NoOpRequestCallback
    implements ResultCallback29<LeaveResult> {

  @Override
  final public void onSuccess(final LeaveResult leaveReply) {}

  @Override
  final public void onError(
      final MultiHostError error,
      final Throwable throwable
  ) {}
}
