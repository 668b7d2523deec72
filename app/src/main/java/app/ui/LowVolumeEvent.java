/*
 * Immutable event holding one int that alone drives equality, hashing and text. Two events with
 * equal values compare equal and share a hash, and LowVolumeEvent(3) prints as
 * LowVolumeEvent(value=3).
 */
package app.ui;

public final class LowVolumeEvent {
  public final int value;

  public LowVolumeEvent(int i) {
    this.value = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LowVolumeEvent)) {
      return false;
    }
    return this.value == ((LowVolumeEvent) obj).value;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
    stringBuilderNewBuilder.append("LowVolumeEvent(value=");
    stringBuilderNewBuilder.append(this.value);
    stringBuilderNewBuilder.append(')');
    return StringBuilderUtils.toText(stringBuilderNewBuilder);
  }
}
