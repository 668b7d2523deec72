/*
 * Mutable wrapper around a message model that keeps pin, fold and expand flags, a bind count and
 * an arbitrary payload.
 */
package app.ui;

import model.MessageModel;

public class PinnedModel<MODEL extends MessageModel> {
  public Object payload;
  public int bindCount;
  public boolean isFolded;
  public boolean hasPinned;
  public boolean isUnpin;
  public boolean hasExpanded;
  public MODEL messageModel;
  public boolean isHidden;
  public boolean isLocked;

  public PinnedModel(MODEL model){
    messageModel = model;
    // New instances start folded; every other flag starts false, bindCount starts at 0 and payload
    // starts null.
    isFolded = true;
  }

  public MODEL getMessageModel(){
    return messageModel;
  }

  public void setMessageModel(MODEL model){
    messageModel = model;
  }

  @Override
  public String toString(){
    // hashCode is included so separate instances can be told apart in logs. The labels read
    // hasPined and isUnPin, and isHidden and isLocked are not printed.
    StringBuilder builder = StringBuilderUtils.newBuilder();
    builder.append("PinnedModel(");
    builder.append(hashCode());
    builder.append(", messageModel=");
    builder.append(getMessageModel());
    builder.append(", payload=");
    builder.append(payload);
    builder.append(", isFolded=");
    builder.append(isFolded);
    builder.append(", bindCount=");
    builder.append(bindCount);
    builder.append(", hasPined=");
    builder.append(hasPinned);
    builder.append(", isUnPin=");
    builder.append(isUnpin);
    builder.append(", hasExpanded=");
    builder.append(hasExpanded);
    builder.append(')');
    return StringBuilderUtils.release(builder);
  }

}
