/*
 * A KaraokeAction that carries one long count, fixed when it is constructed.
 */
package app.ui;

public final class HostSingCountMessage extends KaraokeAction {
  public final long count;

  public HostSingCountMessage(final long count) {
    super();
    this.count = count;
  }
}
