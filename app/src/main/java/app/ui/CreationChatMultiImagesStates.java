/*
 * Immutable holder of one int, extractFramesMode, which its only constructor fixes at 0; equals,
 * hashCode and toString each use just that field.
 */
package app.ui;

public final class CreationChatMultiImagesStates {
  public final int extractFramesMode;

  public CreationChatMultiImagesStates() {
    this.extractFramesMode = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CreationChatMultiImagesStates)) {
      return false;
    }
    CreationChatMultiImagesStates creationChatMultiImagesStates = (CreationChatMultiImagesStates) obj;
    return this.extractFramesMode == creationChatMultiImagesStates.extractFramesMode;
  }

  @Override
  public final int hashCode() {
    // Equal instances share the same extractFramesMode, so hashing the raw int keeps equal objects
    // in the same hash bucket.
    return this.extractFramesMode;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.obtain().append("CreationChatMultiImagesStates(extractFramesMode=").append(this.extractFramesMode)
        .append(')'));
  }
}
