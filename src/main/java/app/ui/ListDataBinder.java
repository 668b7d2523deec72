/*
 * Selects the list element at the given index, read through ListProtector as an
 * AbstractDimensions; the passed object is ignored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ListDataBinder implements IndexedConsumer {
  public final List items;

  public ListDataBinder(List list) {
    this.items = list;
  }

  @Override
  public final void accept(int index, Object obj) {
    ((AbstractDimensions) ListProtector.get(this.items, index)).select();
  }
}
