/*
 * Converts an asset reference into a file reference. It first closes the asset's open stream if no
 * consumer has claimed it yet, then reports an AssetsFileProvider built from the same source and
 * path.
 */
package app.ui;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetsToFileConverter extends AbstractResourceHandler<AssetsSource, File> {
  public static final AssetsToFileConverter INSTANCE = new AssetsToFileConverter();

  public AssetsToFileConverter() {
    super(AssetsSource.class, File.class);
  }

  @Override
  public final ProviderWaitPolicy getWaitPolicy() {
    // WAIT_FOR_RESULT, unlike the asset stream converter, which uses NO_REUSE.
    return ProviderWaitPolicy.WAIT_FOR_RESULT;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final String getName() {
    return "Assets2File";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<AssetsSource> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<File>, Unit> callback) {
    AssetsSource source = ref.data;
    // Closes the asset stream if it has not been handed out yet.
    if (source.consumed.compareAndSet(false, true)) {
      try {
        source.stream.close();
        ResultCompat.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
        // A failing close is caught and discarded, so the conversion still goes on.
        ResultCompat.constructor_impl(new ResultFailure(e));
      }
    }

    LocalFile localFile = new LocalFile(source.path);
    // The file reference keeps the source, so AssetsFileProvider can reopen the asset by path to
    // get its size.
    callback.invoke(new AssetsFileProvider(source, localFile));
  }
}
