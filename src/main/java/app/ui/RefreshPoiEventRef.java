/*
 * Property reference that reads refreshPoiEvent from a DataState3, whose getter signature declares
 * an AssemEvent type, through one shared INSTANCE.
 */
package app.ui;

public final class RefreshPoiEventRef extends PropertyReference3 {
  public static final RefreshPoiEventRef INSTANCE = new RefreshPoiEventRef();

  @Override
  public Object get(Object obj) {
    return ((DataState3)obj).refreshPoiEvent;
  }

  public RefreshPoiEventRef() {
    super(DataState3.class, "refreshPoiEvent", "getRefreshPoiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
