/*
 * Filter modes for AppLogKeyFilter; only WITH_BLOCK makes filterJson remove keys.
 */
package app.ui;

public enum FilterMode {
  // 无过滤
  NORMAL(1),

  // 按外部传入的字段集合过滤
  WITH_BLOCK(2);

  public final int value;

  FilterMode(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
