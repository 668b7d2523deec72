package app.ui;

/**
 * A builder class for {@link ImageListInfo}
 */
public final class ImageListBuilder2 {
  /** A list builder to add the list of {@link CubeImage}s */
  public final CubeListBuilder images = CubeList.builder();

}
