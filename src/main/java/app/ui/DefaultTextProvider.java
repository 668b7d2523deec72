/*
 * Text provider whose text is TextFormatter2's result for two null arguments.
 */
package app.ui;

public final class DefaultTextProvider implements MarginProvider2 {
  @Override
  public final String provideText() {
    return TextFormatter2.format(null, null);
  }
}
