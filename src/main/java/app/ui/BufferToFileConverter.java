/*
 * Answers any input-stream reference with a file reference to the file supplied at construction
 * and ignores the stream itself.
 */
package app.ui;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BufferToFileConverter extends AbstractResourceHandler<InputStream, File> {
  public final File file;

  @Override
  public final ProviderWaitPolicy getWaitPolicy() {
    return ProviderWaitPolicy.WAIT_FOR_RESULT;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final String getName() {
    return "ForestBuffer2File";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<InputStream> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<File>, Unit> callback) {
    // ref, context and types are unused; the result depends only on the constructor's file.
    callback.invoke(new FileResourceRef(this.file));
  }

  /**
   * The caller supplies the source and target types, whereas the singleton converters fix theirs.
   */
  public BufferToFileConverter(File file, Class<InputStream> sourceType, Class<File> targetType) {
    super(sourceType, targetType);
    this.file = file;
  }
}
