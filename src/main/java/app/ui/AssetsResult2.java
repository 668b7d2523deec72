/*
 * Wraps an AssetsSource as a resource reference that resolves to itself and has nothing to release
 * on recycle.
 */
package app.ui;

public final class AssetsResult2 extends BaseResourceRef<AssetsSource> {
  @Override
  public final void recycle() {}

  @Override
  public final BaseResourceRef<AssetsSource> resolve(FetchContext context) {
    return this;
  }

  @Override
  public final String toString() {
    // Casts data back to AssetsSource to print its path.
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Assets, path: ").append(((AssetsSource) data).path));
  }

  public AssetsResult2(AssetsSource source) {
    super(source, AssetsSource.class, null, 12);
  }
}
