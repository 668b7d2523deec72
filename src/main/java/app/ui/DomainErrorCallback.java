/*
 * Handles a failed domain query: it marks the query finished, calls finishDomainQuery with null,
 * and logs a failed request whose status code comes from the exception.
 */
package app.ui;

public final class DomainErrorCallback<T> implements Consumer2 {
  public final long startTime;
  public final int sceneType;

  public DomainErrorCallback(long startTime, int sceneType) {
    this.startTime = startTime;
    this.sceneType = sceneType;
  }

  @Override
  public final void accept(Object item) {
    Tracer.begin("AdAutofillPipoManager@24f6.fetchGetPipoDomainQuery$3");
    Throwable error = (Throwable) item;
    // The finished flag is set before finishDomainQuery runs, so any code reached from there
    // already sees the query as done.
    AutofillPipoManager.domainQueryFinished = true;
    String errorMessage = null;
    AutofillPipoManager.finishDomainQuery(null);
    int statusCode;
    if (error instanceof HttpStatusException) {
      HttpStatusException httpError = (HttpStatusException) error;
      statusCode = httpError.getStatusCode();
      Throwable cause = httpError.getCause();
      if (cause != null) {
        errorMessage = cause.getMessage();
      }
    } else if (error instanceof CronetRequestException) {
      CronetRequestException cronetError = (CronetRequestException) error;
      statusCode = cronetError.getCronetInternalErrorCode();
      Throwable cause = cronetError.getCause();
      if (cause != null) {
        errorMessage = cause.getMessage();
      }
    } else {
      // Any other throwable logs status -1 with a null message, while Cronet errors log their
      // internal error code instead of an HTTP status.
      statusCode = -1;
    }
    AutofillPipoManager.logRequestResult(AutofillPipoManager.INSTANCE, AutofillPipoEvents.domainQueryEvent, startTime, sceneType, false, String.valueOf(statusCode), errorMessage);
    Tracer.end("AdAutofillPipoManager@24f6.fetchGetPipoDomainQuery$3");
  }
}
