/*
 * Callback contract for sticker events: most methods carry the StickerModel of the sticker
 * concerned, a few carry only an int, and getStickerTypes declares which sticker types a listener
 * wants. Dispatchers keep these listeners in a list and usually deliver an event only when the
 * listener's types include the sticker's type.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public abstract interface StickerListener2
{
  public abstract void setVisible(StickerModel model, boolean visible);
  
  public abstract void setSelected(StickerModel model, boolean selected);
  
  public abstract void onSelectedChanged(StickerModel model);
  
  public abstract void onBoundsChanged(StickerModel model);
  
  public abstract void onSelect(StickerModel model);
  
  public abstract void onTouch(StickerModel model, MotionEvent event);
  
  public abstract void onTouchDown(StickerModel model);
  
  public abstract void onTextChanged(StickerModel model, String text);
  
  public abstract void onMove(StickerModel model);
  
  public abstract void onRemove(StickerModel model);
  
  public abstract void onFlip(StickerModel model);
  
  public abstract void onDrag(StickerModel model);
  
  public abstract void onHold(StickerModel model);
  
  public abstract void onClick(StickerModel model);
  
  public abstract void onLongPress(StickerModel model);
  
  public abstract void onDismiss(StickerModel model);
  
  public abstract void onScale(StickerModel model);
  
  public abstract void onScaleStart(StickerModel model);
  
  public abstract void onDoubleTap(StickerModel model);
  
  public abstract void onRotate(StickerModel model);
  
  public abstract void onEdit(StickerModel model);
  
  public abstract void onBubbleEdit(StickerModel model);
  
  public abstract void onFocus(StickerModel model);
  
  /**
   * Dispatchers send this to every listener, without the type filter.
   */
  public abstract void onPause();
  
  /**
   * Like onPause, this is delivered to all listeners regardless of getStickerTypes.
   */
  public abstract void onResume();
  
  public abstract void onLayerChanged(StickerModel model, int layer);
  
  public abstract void onReset();
  
  public abstract void onResetSticker(StickerModel model);
  
  public abstract void onTypeChanged(int index);
  
  public abstract void onStateChanged(StickerModel model, boolean first, boolean second);
  
  public abstract void onIndexChanged(int index);
  
  public abstract void onFocusIndex(int index);
  
  public abstract void onCommit();
  
  /**
   * Receives the id of the tracked sticker when a panel click commits its position edits.
   */
  public abstract void onCommitIndex(int index);
  
  public abstract void onPanelChanged(int index);
  
  public abstract void onAlphaChanged(int index);
  
  /**
   * Dispatchers test a sticker's type against this array with ArraySearch.contains before most
   * calls.
   */
  public abstract StickerType4[] getStickerTypes();
}
