package app.ui;

/**
 * A builder class for {@link CardLists}
 */
public final class CardListsBuilder {
  /** A list builder which can be used to build a list of {@link CubeItem}s */
  public final CubeListBuilder primaryList = CubeList.builder();
  /** A list builder for the secondary items */
  public final CubeListBuilder secondaryList = CubeList.builder();

}
