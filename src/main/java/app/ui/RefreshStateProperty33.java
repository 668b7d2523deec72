/*
 * Singleton reference to the refreshState property of StickerSetDetailState2, read through
 * ListStateHelper.getRefreshState after casting the receiver.
 */
package app.ui;

public final class RefreshStateProperty33 extends PropertyReference3 {

	  public static final RefreshStateProperty33 INSTANCE = new RefreshStateProperty33();

	  public RefreshStateProperty33() {
	      super(StickerSetDetailState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	  }

	  public Object get(Object obj) {
	      return ListStateHelper.getRefreshState((StickerSetDetailState2) obj);
	 		  }
}
