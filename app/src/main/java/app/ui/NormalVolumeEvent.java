/*
 * Value object wrapping a single int. equals compares only that int, hashCode returns it
 * unchanged, and toString renders it, so NormalVolumeEvent(7) becomes
 * "NormalVolumeEvent(value=7)". Because of the instanceof check, an event of this type never
 * equals a LowVolumeEvent with the same value.
 */
package app.ui;

public final class NormalVolumeEvent {
  public final int value;

  public NormalVolumeEvent(int i) {
    this.value = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NormalVolumeEvent)) {
      return false;
    }
    return this.value == ((NormalVolumeEvent) obj).value;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
    stringBuilderNewBuilder.append("NormalVolumeEvent(value=");
    stringBuilderNewBuilder.append(this.value);
    stringBuilderNewBuilder.append(')');
    return StringBuilderUtils.toText(stringBuilderNewBuilder);
  }
}
