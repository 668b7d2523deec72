/*
 * Maps a FetchResponse whose local value is a File to a success holding that file's absolute path
 * as a string. Other value types fail with a fixed message. A missing source or a null value fails
 * with the response error's message.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileResponseToPath extends LambdaBase implements Function1 {
  public FileResponseToPath(ResponseMapperSource source) {
    super(1);
  }

  @Override
  public final Object invoke(Object p1) {
    FetchResponse request = (FetchResponse) p1;
    LocalSource localSource = request.getLocalSource();
    if (localSource != null) {
      Object value = localSource.value;
      if (value != null) {
        File file;
        if (value instanceof File) {
          file = (File) value;
          // getAbsolutePath resolves a relative File against the current working directory, and
          // the file does not need to exist.
          return ResultWrapper.success(file.getAbsolutePath());
        }

        return ResultWrapper.failure(
                new Exception("response data is not ByteArray")
        );
      }
    }

    return ResultWrapper.failure(
            new Exception(request.error.getMessage())
    );
  }
}
