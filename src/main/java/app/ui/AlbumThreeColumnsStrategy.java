/*
 * Normal-type strategy whose result is the three-column switch from AlbumConfig.PROVIDER; its
 * prepare step does nothing.
 */
package app.ui;

/** 相册三列模式开启配置 */
public final class AlbumThreeColumnsStrategy implements AssembleStrategy<Boolean> {

  @Override
  public String name() {
    return "AlbumThreeColumnsStrategy";
  }

  @Override
  public AssembleType getType() {
    return AssembleType.NORMAL_ASSEMBLE;
  }


  @Override
  public AssembleResult<Boolean> execute(ConfigCenter configCenter) {
    return new AssembleResult<Boolean>(AlbumConfig.PROVIDER.isOpenAlbumThreeColumns());
  }

  @Override
  public void prepare() {}
}
