package app.ui;

/**
 * A builder class for {@link CardListHolder2}
 */
public final class CardListBuilder {
  /** A list builder for adding the list of cards */
  public final CubeListBuilder list = CubeList.builder();

}
