/*
 * Single shared property reference that returns the refreshPoiEvent field of a DataState3; passing
 * any other object type raises ClassCastException in get.
 */
package app.ui;

public final class RefreshPoiEventRefAlt extends PropertyReference3 {
  public static final RefreshPoiEventRefAlt INSTANCE = new RefreshPoiEventRefAlt();

  @Override
  public Object get(Object obj) {
    return ((DataState3)obj).refreshPoiEvent;
  }

  public RefreshPoiEventRefAlt() {
    super(DataState3.class, "refreshPoiEvent", "getRefreshPoiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
