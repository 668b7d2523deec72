package app.ui;

/**
 * The list of cards built by a {@link CardListBuilder}
 */
public final class CardListHolder2 {
  /**
   * Passed to CubeClient.submit as the batch of cards to send.
   */
  public final CubeList list;
  /**
   * @param ih A builder
   */
  public CardListHolder2(CardListBuilder ih) {
    this.list = ih.list.build();
  }
}
