package app.ui;

/**
 * Outcome of a multi host request: success, or an error with an optional throwable.
 */
public interface ResultCallback<T> {
  void onError(MultiHostError multiHostError, Throwable th);

  void onSuccess(CoHostResponse coHostResponse);
}
