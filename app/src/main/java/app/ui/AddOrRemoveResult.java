/*
 * Immutable value pairing a collection id with a flag for whether it was added or removed. equals,
 * hashCode and toString all derive from these two fields, so results with the same id and flag are
 * interchangeable as map keys.
 */
package app.ui;

public final class AddOrRemoveResult {
  public final long collectionId;
  
  public final boolean isAdded;
  
  public AddOrRemoveResult(long paramLong, boolean paramBoolean) {
    this.collectionId = paramLong;
    this.isAdded = paramBoolean;
  }
  
  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof AddOrRemoveResult))
      return false; 
    // Both fields must match; the same id with a different flag still gives false.
    return (this.collectionId == ((AddOrRemoveResult)paramObject).collectionId) ? ((this.isAdded == ((AddOrRemoveResult)paramObject).isAdded)) : false;
  }
  
  public int hashCode() {
    return ViewUtils5.hashLong(this.collectionId) * 31 + ViewUtils5.hashBoolean(this.isAdded);
  }
  
  public String toString() {
    StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
    stringBuilder.append("AddOrRemoveResult(collectionId=");
    stringBuilder.append(this.collectionId);
    stringBuilder.append(", isAdded=");
    stringBuilder.append(this.isAdded);
    stringBuilder.append(')');
    return StringBuilderUtils.buildString(stringBuilder);
  }
}
