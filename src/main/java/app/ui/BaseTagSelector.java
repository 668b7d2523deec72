package app.ui;

import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

import java.util.ArrayList;

/**
 * The limit flags record why a lookup gave no tag; subclasses set them in findTopic.
 */
public abstract class BaseTagSelector implements MessagePredicate {
  public boolean acuLimitReached;
  public boolean windowLimitReached;
  public boolean frequencyLimitReached;
  /**
   * Holds up to 300 room ids, each with the tag types already shown there.
   */
  public final LruCache5<Long, ArrayList<Integer>> topicTypesByKey = new LruCache5<>(300);


  /**
   * Selects a topic for the given message.
   *
   * @param cardState the message state
   * @return the chosen topic if found, or null if none chosen
   */
  public abstract PublicAreaMessageCommon.CreatorSuccessInfo.Topic findTopic(PublicAreaMessageItem<?> cardState);
  public abstract void sendTopic(CardState5 cardState, PublicAreaMessageCommon.CreatorSuccessInfo.Topic tagLocationInfo);

}
