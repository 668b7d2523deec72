/*
 * Converts a FetchResponse into a success or failure result holding ResourceData. A non-null local
 * value that is a ByteBuffer, byte[] or TemplateBundle fills the matching ResourceData field. Any
 * other value type, a missing source or a null value becomes a failure Exception whose text comes
 * from the response error's message.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

public final class BundleResponseMapper extends LambdaBase implements Function1 {
  public BundleResponseMapper(ResponseMapperOwner owner) {
    // super(1) records that this function takes one argument; the owner argument is not kept.
    super(1);
  }

  @Override
  public final Object invoke(Object p1) {
    FetchResponse request = (FetchResponse) p1;
    LocalSource localSource = request.getLocalSource();
    if (localSource != null) {
      Object obj = localSource.value;
      if (obj != null) {
        ResourceData data;
        // The checks run in the order ByteBuffer, byte[], TemplateBundle, and each success leaves
        // the other two ResourceData fields null.
        if (obj instanceof ByteBuffer) {
          data = new ResourceData();
          data.byteBuffer = (ByteBuffer) obj;
          return ResultWrapper.success(data);
        }
        if (obj instanceof byte[]) {
          data = new ResourceData();
          data.bytes = (byte[]) obj;
          return ResultWrapper.success(data);
        }
        if (obj instanceof TemplateBundle) {
          data = new ResourceData();
          data.templateBundle = (TemplateBundle) obj;
          return ResultWrapper.success(data);
        }

        // For an unsupported value type, the failure text is a fixed prefix followed by the
        // response error's message.
        return ResultWrapper.failure(
                new Exception(
                        StringBuilderUtils.buildString(
                                StringBuilderUtils.newBuilder()
                                        .append("response data is not ByteArray or TemplateBundle, error: ")
                                        .append(request.error.getMessage()))
                )
        );
      }
    }

    // Reached with no local source or a null value: the response error's message becomes the
    // failure text.
    return ResultWrapper.failure(
            new Exception(request.error.getMessage())
    );
  }
}
