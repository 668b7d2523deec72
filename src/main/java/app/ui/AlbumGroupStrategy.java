/*
 * Normal-type strategy whose result is the album group value from AlbumConfig.PROVIDER; its
 * prepare does nothing.
 */
package app.ui;

/** 相册分组应用 */
public final class AlbumGroupStrategy implements AssembleStrategy<Integer> {

  @Override
  public String name() {
    return "AlbumGroupStrategy";
  }

  @Override
  public AssembleType getType() {
    return AssembleType.NORMAL_ASSEMBLE;
  }

  @Override
  public AssembleResult<Integer> execute(ConfigCenter configCenter) {
    return new AssembleResult<Integer>(AlbumConfig.PROVIDER.getOpenAlbumGroup());
  }

  @Override
  public void prepare() {}
}
