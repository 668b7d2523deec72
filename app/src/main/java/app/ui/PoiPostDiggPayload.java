/*
 * Immutable payload carrying one int index. Equality and hashing depend on that index alone, so
 * payloads with the same index work interchangeably as keys, and PoiPostDiggPayload(2) prints as
 * "PoiPostDiggPayload(userDigIndex=2)".
 */
package app.ui;

public final class PoiPostDiggPayload {
  public final int userDigIndex;

  public PoiPostDiggPayload(int i) {
    this.userDigIndex = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PoiPostDiggPayload)) {
      return false;
    }
    return this.userDigIndex == ((PoiPostDiggPayload) obj).userDigIndex;
  }

  @Override
  public final int hashCode() {
    // Returning the index itself keeps hashCode consistent with equals.
    return this.userDigIndex;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
    stringBuilderNewBuilder.append("PoiPostDiggPayload(userDigIndex=");
    stringBuilderNewBuilder.append(this.userDigIndex);
    stringBuilderNewBuilder.append(')');
    return StringBuilderUtils.toText(stringBuilderNewBuilder);
  }
}
