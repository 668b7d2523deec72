/*
 * Turns a FetchResponse into a success only when its local value is a byte[]. Any other value type
 * fails with a fixed message, and a missing source or a null value fails with the response error's
 * message.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ByteResponseMapper extends LambdaBase implements Function1 {
  public ByteResponseMapper(ResponseMapperSource source) {
    super(1);
  }

  @Override
  public final Object invoke(Object p1) {
    FetchResponse request = (FetchResponse) p1;
    LocalSource localSource = request.getLocalSource();
    if (localSource != null) {
      Object value = localSource.value;
      if (value != null) {
        Object bytes;
        if (value instanceof byte[]) {
          // The array is passed through as the same object, not copied.
          bytes = value;
          return ResultWrapper.success(bytes);
        }

        return ResultWrapper.failure(
                new Exception("response data is not ByteArray ")
        );
      }
    }

    return ResultWrapper.failure(
            new Exception(request.error.getMessage())
    );
  }
}
