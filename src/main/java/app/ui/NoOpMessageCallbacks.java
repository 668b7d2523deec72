/*
 * ChatMessageManager that does nothing. Every void method is empty and every query returns an
 * empty, zero or null value, so it can stand where a real manager is not needed.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.model.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public final class NoOpMessageCallbacks implements ChatMessageManager {
  @Override
  public void onAttachView(AiReplyState<? extends ChatMessage3> holder){}

  @Override
  public void onDetach(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void onPreDraw(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void onPostDraw(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void setMessageCallback(ChatMessage3 message){}

  @Override
  public void onReplaceView(AiReplyState<? extends ChatMessage3> holder,BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void release(){}

  @Override
  public Observable4<List<PublicAreaMessageItem<? extends BaseMessage2>>> getMessagesLiveData(){
    // Returns the shared LiveDataUtils.EMPTY through an unchecked cast, so every caller gets the
    // same object.
    return (Observable4<List<PublicAreaMessageItem<? extends BaseMessage2>>>)(Observable4)LiveDataUtils.EMPTY;
  }

  @Override
  public List<ChatItem> getItems(){
    // A new list is returned on each call, so a caller changing it affects nothing else.
    return new ArrayList<>();
  }

  @Override
  public void addChatMessage(ChatMessage chatMessage){}

  @Override
  public void addItems(List<ChatItem> items){}

  @Override
  public void removeItem(ChatItem item){}

  @Override
  public void onRecycle(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void attachAdapter(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void clearAll(){}

  @Override
  public void dispatchTouchEvent(MotionEvent ev){}

  @Override
  public void onMeasure(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public long getLastUpdateTime(){
    // 0 for the update time, and 0 for both visible positions below, even though no items exist.
    return 0;
  }

  @Override
  public int getFirstVisiblePosition(){
    return 0;
  }

  @Override
  public int getLastVisiblePosition(){
    return 0;
  }

  @Override
  public void markItemViewed(ChatItem item,boolean viewed){}

  @Override
  public MessageFilter3<? extends BaseMessage2> createFilter(BaseMessage2 message){
    // No filter is created; callers get null.
    return null;
  }

  @Override
  public void onItemAdded(ChatMessage3 message){}

  @Override
  public void onLayout(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void onItemRemoved(ChatMessage3 message){}

  @Override
  public void onItemUpdated(ChatMessage3 message){}

  @Override
  public void onItemChanged(ChatMessage3 message){}

  @Override
  public void trackItemEvent(PublicAreaMessageItem<? extends BaseMessage2> item,MessageMeta metadata){}

  @Override
  public void onVisibilityChanged(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> adapter){}

  @Override
  public void reportRange(int id,long start,long end){}

}
