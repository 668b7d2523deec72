/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and uses PreviewContentKey
 * as its rule source.
 */
package app.ui;

public final class ReadStateField extends ChatListItem4 {
  public static final ReadStateField INSTANCE = new ReadStateField();

  public static final PreviewContentKey KEY = PreviewContentKey.INSTANCE;

  public static final float WEIGHT = 1.0f;

  @Override
  public float getWeight() {
    return WEIGHT;
  }

  @Override
  public FieldKey getRuleSource() {
    return KEY;
  }
}
